/*
 * Shows a popup of options for adding an item to a post. Each option dismisses the popup and then
 * builds or fetches a ForumItemEntity and passes it to the listener given to setCallBack. One
 * option hands its entity over at once, others open a picker screen and forward what it returns,
 * and one only shows a toast. The handlers call callBack without checking it, so setCallBack must
 * be called before any option can be tapped.
 */
package com.pelmevex.app73284.newforum.widget;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.Pai.LocationPicker;
import com.pelmevex.app73284.newforum.activity.AccessorySelectActivity;
import com.pelmevex.app73284.newforum.activity.AddGoodsActivity;
import com.pelmevex.app73284.newforum.activity.AddVotingActivity;
import com.cyrofen.base.QfConstant;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.MapAddressResultData;
import com.cyrofen.base.entity.forum.newforum.ForumItemEntity;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import popup.CustomPopup;

public class AddPostItemPopupWindow extends CustomPopup<AddPostItemPopupWindow> {
    Context currentContext;
    GetDataListener<ForumItemEntity> callBack;

    public AddPostItemPopupWindow(Context context) {
        this.currentContext = context;
        ((AddPostItemPopupWindow) setContext(context)).apply();
    }

    public GetDataListener<ForumItemEntity> getCallBack() {
        return callBack;
    }

    @Override
    public void initAttributes() {
        setContentView(R.layout.popupwindow_add_post_item);
        // Both sizes are converted from dp, so the popup is 170 dp wide and 141 dp tall on any
        // screen density.
        setHeight(DensityUtil.dp2px(currentContext,141));
        setWidth(DensityUtil.dp2px(currentContext,170));
        setFocusAndOutsideEnable(true);
    }

    @Override
    public void initViews(View mContentView, AddPostItemPopupWindow mPopupWindow) {
        mContentView.findViewById(R.id.ll_tu_weng).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ForumItemEntity forumItemEntity=new ForumItemEntity();
                // A type 7 entity goes straight to the listener, with attaches set to a new empty
                // list rather than left as constructed.
                forumItemEntity.setType(7);
                forumItemEntity.attaches=new ArrayList<>();
                callBack.getData(forumItemEntity);
            }
        });
        mContentView.findViewById(R.id.ll_fu_jian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ForumItemEntity forumItemEntity=new ForumItemEntity();
                forumItemEntity.setType(2);
                // A type 2 entity is handed to the attachment picker; its result reaches the
                // listener only when it is non-null, so a null result adds nothing.
                AccessorySelectActivity.navToActivity(currentContext, false, forumItemEntity, new GetDataListener<ForumItemEntity>() {
                    @Override
                    public void getData(ForumItemEntity data) {
                        if (data!=null){
                            callBack.getData(data);
                        }

                    }
                });

            }
        });
        mContentView.findViewById(R.id.ll_tou_piao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ForumItemEntity forumItemEntity=new ForumItemEntity();
                forumItemEntity.setType(3);
                // A type 3 entity goes to the voting screen, and whatever that screen returns is
                // forwarded as is.
                AddVotingActivity.Instance.navToActivity(currentContext, false, false, forumItemEntity, new GetDataListener<ForumItemEntity>() {
                    @Override
                    public void getData(ForumItemEntity data) {
                        callBack.getData(data);
                    }
                });
            }
        });
        mContentView.findViewById(R.id.ll_shang_ping).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                AddGoodsActivity.Instance.navToActivity(currentContext, null, new GetDataListener<List<ForumItemEntity>>() {
                    @Override
                    public void getData(List<ForumItemEntity> data) {
                        // The goods screen returns a list. Each entry gets id "0" and is sent to
                        // the listener separately, so three goods produce three callBack calls and
                        // an empty list produces none.
                        for (ForumItemEntity f_i : data) {
                            f_i.id = "0";
                            callBack.getData(f_i);
                        }
                    }
                });

            }
        });
        mContentView.findViewById(R.id.ll_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
                LocationPicker.pickLocation(currentContext, "", "", QfConstant.Location.Source.FORUM_PUBLISH, new GetDataListener<MapAddressResultData>() {
                    @Override
                    public void getData(MapAddressResultData data) {
                        ForumItemEntity forumItemEntity = new ForumItemEntity();
                        forumItemEntity.setType(5);
                        // When the picked poi_name is the text "显示位置" ("show location"), the
                        // content is stored as empty. Any other name becomes the content, and the
                        // latitude and longitude are copied in both cases.
                        if ("显示位置".equals(data.poi_name)) {
                            forumItemEntity.content = "";
                        } else {
                            forumItemEntity.content = data.poi_name;
                        }
                        forumItemEntity.latitude = data.latitude;
                        forumItemEntity.longitude = data.lontitude;
                        callBack.getData(forumItemEntity);
                    }
                });
            }
        });
        mContentView.findViewById(R.id.ll_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // This option only shows a toast and sends nothing to the listener.
                Toast.makeText(v.getContext(), "活动", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * The option handlers read this field when the user taps an option or a picker returns, so it
     * must be set before the popup is shown.
     */
    public void setCallBack(GetDataListener<ForumItemEntity> callBack) {
        this.callBack = callBack;
    }
}
