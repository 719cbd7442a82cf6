/*
 * Four-digit PIN entry built from four number-only EditText boxes in a horizontal row. What each
 * box shows is decided by the shared inputIndex and digits, not by the box's own text. Any box's
 * watcher copies the first character of its text into the next free slot and then rewrites every
 * box from digits. Delete key-downs are caught at the group level and clear the last filled slot.
 * When the fourth digit is accepted, the joined string goes to onInputPasswordSuccess, and typing
 * does nothing until a delete or reset frees a slot.
 */
package com.pelmevex.app73284.wedgit

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.widget.EditText
import android.widget.LinearLayout
import com.pelmevex.app73284.R
import com.wangjing.utilslibrary.DensityUtil
import com.wangjing.utilslibrary.KeyboardUtil

class PasswordGroupView : LinearLayout {
    /**
     * Counts the filled slots and is also the index of the next slot to fill; it stays between 0
     * and passwordLength.
     */
    private var inputIndex = 0                // 输入索引
    
    private val passwordLength = 4            // 密码输入位数
    
    private var digits: Array<String> = Array(passwordLength){""}       //输入值
    
    private val inputViews: MutableList<EditText> = mutableListOf()           //输入框列表
    /**
     * watchers[i] belongs to inputViews[i], so a box's watcher can be detached while its text is
     * set in code.
     */
    private val watchers: MutableList<TextWatcher> = mutableListOf()           //输入监听列表
    
    var onInputPasswordSuccess: (password: String) -> Unit = {}
    
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        //输入框布局
        orientation = HORIZONTAL
        
        for (i in 0 until passwordLength) {
            // 配置输入框
            val editText = EditText(context).apply {
                setBackgroundResource(R.drawable.bg_corner_4_ededed)
                layoutParams = LinearLayout.LayoutParams(DensityUtil.dp2px(context, 43f), DensityUtil.dp2px(context, 43f)).apply {
                    if (i < passwordLength - 1) {
                        rightMargin = DensityUtil.dp2px(context, 8f)
                    }
                }
                isCursorVisible = false
                setTextIsSelectable(false)
                isLongClickable = false
                textSize = 17f
                gravity = Gravity.CENTER
                inputType = InputType.TYPE_CLASS_NUMBER
            }
            val watcher = object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // s is the box's whole text, so only its first character counts. Example:
                    // typing 7 while inputIndex is 1 stores "7" in digits[1] and moves inputIndex
                    // to 2, whichever box had focus.
                    val accepted = inputIndex < passwordLength && !s.isNullOrEmpty()
                    if (accepted){
                        digits[inputIndex ++] = s!!.substring(0, 1)
                    }
                    // 刷新所有输入框，刷新时暂时移除监听避免重复回调
                    inputViews.forEachIndexed { index, editText ->
                        editText.removeTextChangedListener(watchers[index])
                        // With the watcher detached, this setText does not re-enter onTextChanged.
                        // It also overwrites anything typed into a box out of order or after all
                        // slots are full.
                        editText.setText(digits[index])
                        editText.addTextChangedListener(watchers[index])
                    }
                    // Checking accepted stops a rejected keystroke after the fourth digit from
                    // emitting the password again.
                    if (accepted && inputIndex >= passwordLength){
                        emitPassword()
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            }
            watchers.add(watcher)
            editText.addTextChangedListener(watcher)
            
            inputViews.add(editText)
            
            addView(editText)
        }
        
        // Shows the keyboard on the first box 200 ms after construction.
        postDelayed({
            focusFirstInput()
        },200)
    }

    //聚焦到第一个输入框
    private fun focusFirstInput() {
        KeyboardUtil.showKeyboard(inputViews[0])
    }

    //重写keyEvent
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (event != null) {
            // Only key-down is handled, and it is consumed even when nothing is entered. Example:
            // with inputIndex 3, slot 2 and its box are cleared and inputIndex becomes 2.
            if (event.keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN){
                if(inputIndex >= 1){
                    inputViews[inputIndex -1].removeTextChangedListener(watchers[inputIndex -1])
                    inputViews[inputIndex -1].setText("")
                    digits[inputIndex -1] = ""
                    inputViews[inputIndex -1].addTextChangedListener(watchers[inputIndex -1])
                    inputIndex --
                }
                return true
            }
        }
        return super.dispatchKeyEvent(event)
    }
    
    //重置
    fun reset() {
        inputIndex = 0
        // The boxes are cleared with their watchers detached, so clearing is not taken as input.
        digits = Array(passwordLength){""}
        inputViews.forEachIndexed { index, editText ->
            editText.removeTextChangedListener(watchers[index])
            editText.setText("")
            editText.addTextChangedListener(watchers[index])
        }
    }
    
    /**
     * Joins the slots in order, e.g. "1","2","3","4" gives "1234".
     */
    private fun emitPassword(){
        var password = ""
        digits.forEach {
            password += it
        }
        onInputPasswordSuccess(password)
    }
    
}
