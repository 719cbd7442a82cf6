/*
 * RecyclerView adapter that shows one filter section per ListOptionsEntity, titled with its desc.
 * The section named "habitation" shows a location row instead of an option grid. Its text starts
 * from the constructor's province and city. Tapping it opens a shared AddressDialog that writes
 * the chosen address back and reports it, and the second row hands the TextView to the listener.
 * Every other section gets a nested grid backed by a new MeetFilterItemAdapter, whose choices go
 * to onOptionSelected. Sections with many options get a collapse/expand toggle. setData replaces
 * the list and rebinds everything.
 */
package com.pelmevex.app73284.wedgit.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app73284.R
import com.pelmevex.app73284.wedgit.dialog.address.AddressDialog
import com.cyrofen.base.entity.my.MakeFriendsData

class MeetFilterAdapter(
    var context: Context,
    var defultpro:String,
    var defultcity:String,
    var click: MeetFilterListener
) : RecyclerView.Adapter<MeetFilterAdapter.ItemHold>(){
    /**
     * Null counts as empty, and getItemCount then returns 0.
     */
    var items : List<MakeFriendsData.ListOptionsEntity>? = null      
    
    /**
     * Created on the first tap of a location row and reused for all later taps.
     */
    var addressDialog: AddressDialog? = null

    inner class ItemHold(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameView = itemView.findViewById<TextView>(R.id.tv_name_item_meet_filter)
        var menuView = itemView.findViewById<TextView>(R.id.tv_menu_item_meet_filter)
        var lineView = itemView.findViewById<View>(R.id.line_item_meet_filter)
        var rootLocation = itemView.findViewById<LinearLayout>(R.id.root_location_item_meet_filter)
        var locationLayout = itemView.findViewById<LinearLayout>(R.id.ll_location_item_meet_filter)
        var locationText = itemView.findViewById<TextView>(R.id.tv_location_item_meet_filter)
        var againLocationLayout = itemView.findViewById<LinearLayout>(R.id.ll_again_location_item_meet_filter)
        var optionsRecycler = itemView.findViewById<RecyclerView>(R.id.rv_item_meet_filter)
    }      
    
    override fun getItemCount(): Int {
        return items?.size?: 0
    }

    override fun onBindViewHolder(holder: ItemHold, position: Int) {
        
        val itemData = items?.get(position)
        
        // 身高、收入类选项每行显示3个
        var isSpec = itemData?.name?.contains("height")?:false || itemData?.name?.contains("income")?:false
        
        val optionsAdapter: MeetFilterItemAdapter?
        
        if (itemData?.name == "habitation"){
            holder.rootLocation.visibility = View.VISIBLE
            holder.optionsRecycler.visibility = View.GONE

            // Equal province and city are shown once; otherwise both are joined with no separator.
            if (defultcity == defultpro){
                holder.locationText.text = defultpro
            }else{
                holder.locationText.text = defultpro + defultcity
            }

            holder.locationLayout.setOnClickListener {
                // The select listener is attached only when the dialog is created, so it writes to
                // the holder bound at that moment.
                if (addressDialog == null){
                    addressDialog = AddressDialog(context,defultpro,defultcity)
                    addressDialog!!.setOnAddressSelectListener {
                        holder.locationText.text = it
                        click.onAddressSelected(it)
                    }
                }
                addressDialog!!.show()
            }

            holder.againLocationLayout.setOnClickListener {
                click.onLocationEdit(holder.locationText)
            }
            
            // A null adapter marks a section with no grid, which makes both overflow checks below
            // false.
            optionsAdapter = null
            
        }else{
            holder.rootLocation.visibility = View.GONE
            holder.optionsRecycler.visibility = View.VISIBLE
            
            if (isSpec){
                holder.optionsRecycler.layoutManager = GridLayoutManager(context,3)
            }else{
                holder.optionsRecycler.layoutManager = GridLayoutManager(context,4)
            }

            // A fresh inner adapter is built on every bind, even when the holder is reused.
            optionsAdapter = MeetFilterItemAdapter(context,itemData?.name,itemData?.desc){
                click.onOptionSelected(it)
            }
            holder.optionsRecycler.adapter = optionsAdapter

            optionsAdapter.setData(itemData?.options)
        }
        
        // Height/income sections overflow beyond 6 options, i.e. more than two rows of three.
        val isOverStack: Boolean = if (isSpec && optionsAdapter != null){
            (optionsAdapter.itemCount?:0) > 6
        }else{
            false
        }
        
        // Every section except "want_height" also overflows beyond 8 options. Example: "income"
        // with 7 options sets isOverStack, and "want_height" with 9 options sets only isOverStack.
        val isOverStandard = if (itemData?.name == "want_height" || optionsAdapter == null){
            false
        }else{
                (optionsAdapter.itemCount?:0) > 8
        }
        
        // The toggle starts labelled as collapse because the grid is visible. Tapping it hides the
        // grid, shows the divider and switches the label to expand.
        if (itemData?.name != "habitation" && (isOverStack || isOverStandard)){
            holder.menuView.visibility = View.VISIBLE
            holder.lineView.visibility = View.GONE
            
            holder.menuView.text = context.getString(R.string.plate_collapse)
            holder.menuView.setOnClickListener {
                if (holder.optionsRecycler.visibility == View.VISIBLE){
                    holder.optionsRecycler.visibility = View.GONE
                    holder.lineView.visibility = View.VISIBLE
                    holder.menuView.text = context.getString(R.string.plate_expand)
                }else{
                    holder.optionsRecycler.visibility = View.VISIBLE
                    holder.lineView.visibility = View.GONE
                    holder.menuView.text = context.getString(R.string.plate_collapse)
                }
            }
        }else{
            // Both views are reset here because a reused holder may still show a toggle from an
            // earlier section.
            holder.menuView.visibility = View.GONE
            holder.lineView.visibility = View.GONE
        }

        holder.nameView.text = itemData?.desc
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHold {
        return ItemHold(LayoutInflater.from(context).inflate(R.layout.item_meetfilters,parent,false))
    }

    fun setData(list: List<MakeFriendsData.ListOptionsEntity>?){
        this.items = list
        notifyDataSetChanged()
    }

    /**
     * Callbacks for the three actions this adapter reports: a picked address, a tap on the
     * location edit row, and a chosen option.
     */
    interface MeetFilterListener {
        fun onAddressSelected(addr:String)
        fun onLocationEdit(tv:TextView)
        fun onOptionSelected(bean:MakeFriendsData.OptionsEntity?)
    }

}
