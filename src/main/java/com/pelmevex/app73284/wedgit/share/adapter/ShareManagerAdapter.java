/*
 * Fills a RecyclerView with action buttons for a share or more-actions panel, one cell per integer
 * action id, and wires each cell's click to the matching action. Binding reads its flags from a
 * shared LocalShareEntity that is assigned through setShareEntity, so the entity must be set
 * before the first bind. Most actions report back to the host by posting what-codes to the Handler
 * given in the constructor. Deleting, collecting and forum favouring call network services here
 * instead, and post their result codes from the success callbacks. Toggle actions (author-only
 * view, sort order, collect) change an entity flag and call notifyItemChanged so the same cell is
 * rebound with the new icon and title.
 */
package com.pelmevex.app73284.wedgit.share.adapter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.LoginActivity;
import com.pelmevex.app73284.activity.My.SetBakNameActivity;
import com.pelmevex.app73284.activity.redpacket.RedPacketDetailsActivity;
import com.pelmevex.app73284.activity.redpacket.SendRedPacketActivity;
import com.pelmevex.app73284.util.NavigationUtils;
import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.apiservice.PaiService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowForumExtEntity;
import com.cyrofen.base.entity.my.CollectResponse;
import com.cyrofen.base.entity.packet.SendPacketEntity;
import com.cyrofen.base.entity.webview.LocalShareEntity;
import com.cyrofen.base.util.BindPhoneUtils;
import com.cyrofen.base.util.ClipboardUtil;
import com.cyrofen.base.util.ReportUtils;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.collect.CollectToastUtil;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.cyrofen.base.wedgit.dialog.permission.StoragePermissionDialog;
import com.cyrofen.base.wedgit.dialog.videodownload.DownVideoDialog;
import com.wangjing.utilslibrary.ActivityUtil;
import com.wangjing.utilslibrary.StringUtils;

import callback.HttpCallback;
import callback.SimpleCallback;

import config.HostConfig;
import config.UrlConfig;

import dialog.ConfirmDialog;

import event.ForumFavorEvent;

import network.RetrofitManager;

import permission.PermissionCallback;
import permission.PermissionHelper;

import stat.ForumStatService;

import storage.SpHelper;

import permission.PermissionTipHelper;

import user.UserManager;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import retrofit2.Call;

/**
 * Adapter with a single view type: every cell is the same icon-plus-title layout, and the action
 * id at each position decides how that cell is filled and what its click does.
 */
public class ShareManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for inflating, string lookups, toasts, dialogs and starting activities. Several actions
     * start activities with it directly, so it is expected to be able to launch them.
     */
    public Context context;
    /**
     * Action ids in display order, one per cell. getItemCount returns their count. Ids with no
     * matching case in onBindViewHolder keep whatever the recycled holder last showed.
     */
    public List<Integer> actionIds;
    /**
     * Shared state for every action: link, tid, author, flags and source type (from).
     * onBindViewHolder and the click listeners read it at the moment they run, so a later
     * setShareEntity call also changes what already bound listeners act on.
     */
    public LocalShareEntity shareEntity;
    /**
     * The host's channel for results. Clicks and network callbacks post what-codes such as 1, 4,
     * 7, 10 to 14, 20 and 999 to it, some with arg1 carrying the new toggle state.
     */
    public Handler handler;
    /**
     * Created lazily on the first save-video click and then reused, so repeated clicks show the
     * same dialog instance.
     */
    public DownVideoDialog videoDialog;

    public LayoutInflater inflater;

    /**
     * Builds the inflater once from the given context, so every view holder inflates with that
     * context's theme. shareEntity stays null until setShareEntity is called.
     */
    public ShareManagerAdapter(Context context, Handler handler,List<Integer> actionIds) {
        this.context = context;
        this.handler = handler;
        this.actionIds = actionIds;
        inflater = LayoutInflater.from(context);
    }


    /**
     * Sends the user to login from the report, collect and remark actions when UserManager reports
     * no logged-in user. The pending action is not resumed after login.
     */
    private void startLoginActivity() {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // One cell per id. An empty list gives an empty panel.
        return actionIds.size();
    }

    /**
     * 列表绑定数据
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever returns ShareViewHolder.
        final ShareViewHolder viewHolder = (ShareViewHolder) holder;
        // Resets the alpha on every bind because holders are recycled: case 16 may dim a cell to
        // 0.5, and without this reset a reused cell would stay faded under a different action.
        viewHolder.itemView.setAlpha(1.0f);
        switch (actionIds.get(position)) {
            case 1://刷新
                viewHolder.icon.setImageResource(R.mipmap.icon_refresh);
                viewHolder.title.setText(context.getString(R.string.forum_refresh));
                viewHolder.newBadge.setVisibility(View.GONE);
                viewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Refresh does nothing here beyond posting what-code 1. The host does the
                        // actual reload.
                        handler.sendEmptyMessage(1);
                    }
                });
                break;
            case 12://只看楼主
                // The icon and title show the mode the tap will switch to. When the author-only
                // view is active, the cell offers the view-all option.
                if (shareEntity.isViewMaster()) {
                    viewHolder.icon.setImageResource(R.mipmap.icon_view_all);
                    viewHolder.title.setText(context.getString(R.string.forum_view_all));
                } else {
                    viewHolder.icon.setImageResource(R.mipmap.icon_view_author);
                    viewHolder.title.setText(context.getString(R.string.forum_view_author));

                }
                viewHolder.newBadge.setVisibility(View.GONE);
                viewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Flips the viewMaster flag and sends the new state in arg1. Example: the
                        // flag is true, so arg1 = 0 and the flag becomes false; the rebind then
                        // shows the author-only option again.
                        Message message = new Message();
                        if (shareEntity.isViewMaster()) {
                            message.arg1 = 0;
                            shareEntity.setViewMaster(false);
                        } else {
                            shareEntity.setViewMaster(true);
                            message.arg1 = 1;
                        }
                        // Rebinds this cell straight away so the icon and title match the flipped
                        // flag before the host handles message 12.
                        notifyItemChanged(position);
                        message.what = 12;
                        handler.sendMessage(message);
                    }
                });
                break;
            case 13://按时间排序
                if (shareEntity.isOrderDesc()) {
                    viewHolder.icon.setImageResource(R.mipmap.icon_sort_desc);
                    viewHolder.title.setText(context.getString(R.string.forum_sort_desc));
                } else {
                    viewHolder.icon.setImageResource(R.mipmap.icon_sort_asc);
                    viewHolder.title.setText(context.getString(R.string.forum_sort_asc));
                }
                viewHolder.newBadge.setVisibility(View.GONE);
                viewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Note the opposite arg1 convention from case 12: arg1 carries the old
                        // state here. With orderDesc true, arg1 = 1 and orderDesc becomes false;
                        // with it false, arg1 = 0 and it becomes true.
                        Message message = new Message();
                        message.what = 13;
                        if (shareEntity.isOrderDesc()) {
                            message.arg1 = 1;
                            shareEntity.setOrderDesc(false);
                        } else {
                            message.arg1 = 0;
                            shareEntity.setOrderDesc(true);
                        }
                        notifyItemChanged(position);
                        handler.sendMessage(message);
                    }
                });
                break;
            case 14://跳转
                viewHolder.icon.setImageResource(R.mipmap.icon_to_page);
                viewHolder.title.setText(context.getString(R.string.forum_to_page));
                viewHolder.newBadge.setVisibility(View.GONE);
                viewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        handler.sendEmptyMessage(14);
                    }
                });
                break;
            case 2://拷贝链接
                viewHolder.icon.setImageResource(R.mipmap.icon_copy_url);
                viewHolder.title.setText(context.getString(R.string.forum_copy_url));
                viewHolder.newBadge.setVisibility(View.GONE);
                viewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Picks the text to copy. For from == 0 with an empty link, a thread URL
                        // is built from FORUM_THREAD_URL plus the tid. For example, tid "123"
                        // gives that base URL followed by 123. Other sources use the link as
                        // given.
                        String link = shareEntity.getLink();
                        String shareTitle;
                        if (shareEntity.getFrom() == 0) {
                            if (StringUtils.isEmpty(link)) { // 是空自己处理
                                link = UrlConfig.getUrl(UrlConfig.FORUM_THREAD_URL) + shareEntity.getTid();
                            }
                            shareTitle = link;
                        } else {
                            shareTitle = link;
                        }
                        // A non-empty share word replaces the link entirely, so the clipboard
                        // receives either the share word or the link, never both.
                        shareTitle = TextUtils.isEmpty(shareEntity.getShareWord()) ? shareTitle : shareEntity.getShareWord();
                        // The empty-string prefix turns a null shareTitle into the text "null"
                        // rather than passing null on. The lambda shows the success toast once the
                        // copy has run, and it returns null only because a Function0<Unit> has to
                        // return a value.
                        ClipboardUtil.INSTANCE.copyText("QFCommand", "" + shareTitle, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                Toast.makeText(context, "拷贝链接成功", Toast.LENGTH_SHORT).show();
                                return null;
                            }
                        });
                        // Posted after the copy is started, regardless of whether the toast
                        // callback has run yet.
                        handler.sendEmptyMessage(999);
                    }
                });
                break;
            case 3://管理
                viewHolder.icon.setImageResource(R.mipmap.icon_manager);
                viewHolder.title.setText(context.getString(R.string.forum_manager));
                viewHolder.newBadge.setVisibility(View.GONE);
                viewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String url;
                        // The target page depends on the source. from 2 opens a user-management
                        // page under BASE_URL keyed by author id. from 0 opens the thread-manage
                        // URL with tid and uid query parameters. Every other value opens the
                        // content-manage URL with id = tid.
                        if (shareEntity.getFrom() == 2) {
                            url = HostConfig.BASE_URL + "audit-view/userManager/" + shareEntity.getAuthorId();
                        } else if (shareEntity.getFrom() == 0) {
                            url = UrlConfig.getUrl(UrlConfig.THREAD_MANAGE_URL) + "?tid=" + shareEntity.getTid()
                                    + "&uid=" + shareEntity.getAuthorId();
                        } else {
                            url = UrlConfig.getUrl(UrlConfig.CONTENT_MANAGE_URL) + "?id=" + shareEntity.getTid();
                        }
                        // The final true argument goes to openUrlWithLogin. This call, not the
                        // adapter, handles any login requirement.
                        NavigationUtils.openUrlWithLogin(context, url, true);
                        handler.sendEmptyMessage(999);
                    }
                });
                break;

            case 4://删除
                viewHolder.icon.setImageResource(R.mipmap.icon_btn_delete_normal);
                viewHolder.title.setText(context.getString(R.string.forum_delete));
                viewHolder.newBadge.setVisibility(View.GONE);
                viewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Posts 999 before any dialog is shown, so the host receives it whether or
                        // not the user goes on to confirm the delete.
                        handler.sendEmptyMessage(999);
                        // A red packet status of 1 shows a ConfirmDialog with an extra line about
                        // the red packet balance. Any other status shows the plain two-button
                        // dialog. Both confirm paths lead to the same delete calls.
                        if (shareEntity.getRedPacketStatus() == 1) {
                            ConfirmDialog confirmDialog = new ConfirmDialog(context);
                            confirmDialog.showInfo("您在内容中设置了“分享红包”，确定要删除此内容吗？",
                                    "删除后，余额将在24小时内原路返回至您的账户中", "确定删除", "我再想想");
                            confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // from 0 deletes through the forum thread API. Every other
                                    // from value uses the pai delete API.
                                    if (shareEntity.getFrom() == 0) {
                                        deleteThread();
                                    } else {
                                        deletePai();
                                    }
                                    confirmDialog.dismiss();
                                }
                            });
                            confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    confirmDialog.dismiss();
                                }
                            });
                            // Both button colours are set after showInfo, once the dialog's
                            // buttons have been obtained.
                            confirmDialog.getConfirmButton().setTextColor(Color.parseColor("#0072FF"));
                            confirmDialog.getCancelButton().setTextColor(Color.parseColor("#0072FF"));
                        } else {
                            final Custom2btnDialog dialog = new Custom2btnDialog(context);
                            dialog.showInfo("确定要删除此内容吗", "确定删除", "我再想想");
                            dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (shareEntity.getFrom() == 0) {
                                        deleteThread();
                                    } else {
                                        deletePai();
                                    }
                                    dialog.dismiss();
                                }
                            });
                            dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    }
                });
                break;
            case 9://举报
                viewHolder.icon.setImageResource(R.mipmap.icon_report);
                viewHolder.title.setText(context.getString(R.string.forum_report));
                viewHolder.newBadge.setVisibility(View.GONE);
                viewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        handler.sendEmptyMessage(999);
                        // Reporting requires login. Without it, only the login screen opens and no
                        // report starts.
                        if (!UserManager.getInstance().isLogin()) {
                            startLoginActivity();
                        } else {
                            // Chooses the report API by source. A from value other than 0, 1 or 2
                            // does nothing after a logged-in tap.
                            switch (shareEntity.getFrom()) {
                                case 0:
                                    // A thread report needs both a non-zero author id and a
                                    // non-empty tid, and the tid is converted to an Integer. If
                                    // either check fails, a toast asks the user to refresh the
                                    // thread.
                                    if (shareEntity.getAuthorId() != 0 && !TextUtils.isEmpty(shareEntity.getTid())) {
                                        ReportUtils.reportThread(context, Integer.valueOf(shareEntity.getTid()), shareEntity.getAuthorId());
                                    } else {
                                        Toast.makeText(context, "举报举报帖子失败，请重新刷新该贴子...", Toast.LENGTH_SHORT).show();
                                    }
                                    break;
                                case 1:
                                    ReportUtils.reportPai(context, shareEntity.getReportBelongId(), shareEntity.getReportUid());
                                    break;
                                case 2:
                                    // For content reports, report type 1 reports the content
                                    // alone. Any other type also passes the reported user's uid.
                                    if (shareEntity.getReportType() == 1) {
                                        ReportUtils.reportContent(context, shareEntity.getReportBelongId());
                                    } else {
                                        ReportUtils.reportContentOfUser(context, shareEntity.getReportBelongId(), shareEntity.getReportUid());
                                    }
                                    break;
                            }
                        }
                    }
                });

                break;
            case 7:
                //收藏
                int isCollect = shareEntity.getIsCollect();
                // Only the values 1 and 0 set the icon and title. Any other value leaves whatever
                // the recycled holder showed before.
                if (isCollect == 1) {
                    viewHolder.icon.setImageResource(R.mipmap.icon_collected);
                    viewHolder.title.setText(context.getString(R.string.forum_uncollect));
                } else if (isCollect == 0) {
                    viewHolder.icon.setImageResource(R.mipmap.icon_collect_normal);
                    viewHolder.title.setText(context.getString(R.string.forum_collect));
                }
                viewHolder.newBadge.setVisibility(View.GONE);
                viewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (UserManager.getInstance().isLogin()) {
                            try {
                                // The requested state is the opposite of the current one. Example:
                                // isCollect 1 gives iCollect 0, which is an uncollect request, and
                                // a stat event sent with false.
                                int iCollect = shareEntity.getIsCollect() == 1 ? 0 : 1;
                                String uid = "" + UserManager.getInstance().getUid();
                                if (shareEntity.getFrom() == 0) { // 贴子
                                    handler.sendEmptyMessage(999);
                                    // Integer.valueOf throws NumberFormatException for a
                                    // non-numeric tid. The catch below turns that into a failure
                                    // toast, and no request or stat call for this tap follows,
                                    // because the throw happens before them.
                                    int tid = Integer.valueOf(shareEntity.getTid());
                                    if (iCollect == 1) {
                                        // Each source sends its own type string to the stat
                                        // service ("4" here, "6" for from 1, "1" for from 6),
                                        // together with uid, tid, title and the new collect state.
                                        ForumStatService.getInstance().newsInfoCollectV2(uid, shareEntity.getTid(), shareEntity.gettTitle(), "4", true); // 贴子
                                    } else {
                                        ForumStatService.getInstance().newsInfoCollectV2(uid, shareEntity.getTid(), shareEntity.gettTitle(), "4", false); // 贴子
                                    }
                                    // Passes position so the success callback can rebind this cell
                                    // once the server confirms.
                                    collectThread(tid, iCollect, position);
                                } else if (shareEntity.getFrom() == 1) {
                                    handler.sendEmptyMessage(999);
                                    if (iCollect == 1) {
                                        ForumStatService.getInstance().newsInfoCollectV2(uid, shareEntity.getTid(), shareEntity.gettTitle(), "6", true);
                                    } else {
                                        ForumStatService.getInstance().newsInfoCollectV2(uid, shareEntity.getTid(), shareEntity.gettTitle(), "6", false);
                                    }
                                    // Only iCollect goes to collectPai. The request there carries
                                    // just the tid; iCollect chooses the toast and the arg1 that
                                    // is posted back.
                                    collectPai(iCollect);
                                } else if (shareEntity.getFrom() == 6) {
                                    handler.sendEmptyMessage(999);
                                    if (iCollect == 1) {
                                        ForumStatService.getInstance().newsInfoCollectV2(uid, shareEntity.getTid(), shareEntity.gettTitle(), "1", true);
                                    } else {
                                        ForumStatService.getInstance().newsInfoCollectV2(uid, shareEntity.getTid(), shareEntity.gettTitle(), "1", false);
                                    }
                                    // from 6 favours the forum described by the entity's head
                                    // forum info, and that object is updated in the success
                                    // callback.
                                    favorForum(iCollect, shareEntity.getHeadForumInfo());
                                }

                            } catch (NumberFormatException e) {
                                // from values other than 0, 1 and 6 do nothing after the login
                                // check. Only a failed tid parse reaches this toast.
                                e.printStackTrace();
                                Toast.makeText(context, "收藏失败", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            startLoginActivity();
                        }
                    }
                });
                break;
            case 10://加入黑名单
                // The label shows the opposite of the current blacklist state, and the tap below
                // picks the message code from that same flag.
                if (shareEntity.isIntoBlackList()) {
                    viewHolder.icon.setImageResource(R.mipmap.icon_pull_out_blacklist);
                    viewHolder.title.setText(context.getResources().getString(R.string.person_pull_out_blacklist));
                } else {
                    viewHolder.icon.setImageResource(R.mipmap.icon_pull_into_blacklist);
                    viewHolder.title.setText(context.getResources().getString(R.string.person_pull_into_blacklist));
                }
                viewHolder.newBadge.setVisibility(View.GONE);
                viewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Posts 11 to remove from the blacklist and 10 to add. The adapter does
                        // not change the isIntoBlackList flag itself; the host has to update the
                        // entity and rebind.
                        if (shareEntity.isIntoBlackList()) {
                            handler.sendEmptyMessage(11);
                        } else {
                            handler.sendEmptyMessage(10);
                        }
                    }
                });
                break;
            case 5://添加分享红包
                viewHolder.icon.setImageResource(R.mipmap.icon_add_red_packet);
                viewHolder.title.setText(context.getResources().getString(R.string.add_share_red_packet));
                viewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Keeps 0 if the tid is not numeric. The red packet entity is then built
                        // with target id 0.
                        int data = 0;
                        try {
                            data = Integer.parseInt(shareEntity.getTid());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        if (shareEntity.getFrom() == 0) {
                            handler.sendEmptyMessage(999);
                            // Continues only if the phone-bind check passes and the red packet
                            // switch equals 1. The check is given 1 for threads and 2 for other
                            // sources. Otherwise only message 999 is posted.
                            if (BindPhoneUtils.checkBindPhone(context, 1) && BaseSettingUtils.getInstance().getRedPacketSwitch() == 1) {

                                SendPacketEntity sendPacketEntity = new SendPacketEntity(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST, data);
                                // The first successful tap records a per-source preference flag
                                // and rebinds the cell, which hides the "new" badge from then on.
                                if (!SpHelper.getInstance().getBoolean("forum_add_share_red_packet", false)) {
                                    SpHelper.getInstance().putBoolean("forum_add_share_red_packet", true);
                                    notifyItemChanged(position);
                                }
                                Intent intent = new Intent(context, SendRedPacketActivity.class);
                                intent.putExtra("red_packet_entity", sendPacketEntity);
                                context.startActivity(intent);
                            }

                        } else {
                            handler.sendEmptyMessage(999);
                            if (BindPhoneUtils.checkBindPhone(context, 2) && BaseSettingUtils.getInstance().getRedPacketSwitch() == 1) {

                                SendPacketEntity sendPacketEntity = new SendPacketEntity(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_PAI, data);
                                if (!SpHelper.getInstance().getBoolean("pai_add_share_red_packet", false)) {
                                    SpHelper.getInstance().putBoolean("pai_add_share_red_packet", true);
                                    notifyItemChanged(position);
                                }
                                Intent intent = new Intent(context, SendRedPacketActivity.class);
                                intent.putExtra("red_packet_entity", sendPacketEntity);
                                context.startActivity(intent);
                            }
                        }
                    }
                });
                // Badge visibility mirrors the same preference keys written on click:
                // forum_add_share_red_packet for from 0, pai_add_share_red_packet for all other
                // sources. The badge is visible until that key is true.
                if (shareEntity.getFrom() == 0) {
                    if (SpHelper.getInstance().getBoolean("forum_add_share_red_packet", false)) {
                        viewHolder.newBadge.setVisibility(View.GONE);
                    } else {
                        viewHolder.newBadge.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (SpHelper.getInstance().getBoolean("pai_add_share_red_packet", false)) {
                        viewHolder.newBadge.setVisibility(View.GONE);
                    } else {
                        viewHolder.newBadge.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 6://红包记录
                viewHolder.icon.setImageResource(R.mipmap.icon_red_packet_record);
                viewHolder.title.setText(context.getResources().getString(R.string.red_packet_record));
                viewHolder.newBadge.setVisibility(View.GONE);
                viewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, RedPacketDetailsActivity.class);
                        // The red packet record screen receives only the entity's pid.
                        intent.putExtra("pid", shareEntity.getPid());
                        context.startActivity(intent);
                        handler.sendEmptyMessage(999);
                    }
                });
                break;
            case 15://编辑
                viewHolder.icon.setImageResource(R.mipmap.icon_share_edit);
                viewHolder.title.setText(context.getResources().getString(R.string.edit));
                viewHolder.newBadge.setVisibility(View.GONE);
                viewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the entity's edit URL through the same login-aware navigation used
                        // by the manage action.
                        NavigationUtils.openUrlWithLogin(context, shareEntity.getAllowEditUrl(), true);
                        handler.sendEmptyMessage(999);
                    }
                });
                break;
            case 16://保存视频图片到本地
                viewHolder.icon.setImageResource(R.mipmap.icon_share_save);
                viewHolder.title.setText(context.getResources().getString(R.string.save_to_photo));
                viewHolder.newBadge.setVisibility(View.GONE);
                // Saving is blocked only when videoAllow is 0 and the current user is not the
                // author. In that case the cell is dimmed and a tap just shows a toast. The author
                // can always save.
                if (shareEntity.getVideoAllow() == 0 && UserManager.getInstance().getUid() != shareEntity.getAuthorId()) {
                    viewHolder.itemView.setAlpha(0.5f);
                    viewHolder.icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(context, "作者已关闭下载功能", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    // Sets full opacity explicitly on this branch as well, matching the reset at
                    // the top of the bind.
                    viewHolder.itemView.setAlpha(1.0f);
                    viewHolder.icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // With write-storage permission already granted, the download dialog
                            // opens at once. Otherwise an explanation dialog appears first, and
                            // the permission is requested only after the user confirms it.
                            if (PermissionHelper.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                handler.sendEmptyMessage(999);
                                if (!TextUtils.isEmpty(shareEntity.getVideoUrl())) {
                                    // One DownVideoDialog is reused across taps. It is shown on
                                    // the top activity's FragmentManager, which requires that
                                    // activity to be a FragmentActivity, with the video URL passed
                                    // as the tag.
                                    if (videoDialog == null) {
                                        videoDialog = new DownVideoDialog();
                                    }
                                    videoDialog.show(((FragmentActivity) ActivityUtil.getTopActivity()).getSupportFragmentManager(), shareEntity.getVideoUrl());
                                } else {
                                    Toast.makeText(context, "视频地址获取失败", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // Explains the storage need first. Cancel just closes the dialog,
                                // so the system permission prompt appears only after the user
                                // confirms.
                                StoragePermissionDialog dialog = new StoragePermissionDialog(context, "保存图片/视频到本地相册");
                                dialog.show();
                                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                        // The tip stays on screen while the system prompt is open.
                                        // Both permission callbacks hide it before doing anything
                                        // else.
                                        PermissionTipHelper.INSTANCE.showTip("保存图片/视频到本地相册");
                                        PermissionHelper.with((FragmentActivity) ActivityUtil.getTopActivity())
                                                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                .request(new PermissionCallback() {
                                                    @Override
                                                    public void onDenied(List<String> permissions, boolean never) {
                                                        PermissionTipHelper.INSTANCE.hideTip();
                                                        // never is true when the user chose not to be asked
                                                        // again. Only then does this open the app's
                                                        // permission settings; a plain denial shows a toast.
                                                        if (never) {
                                                            PermissionHelper.openPermissionSettings(context);
                                                        } else {
                                                            Toast.makeText(context, "保存失败，请检查存储权限", Toast.LENGTH_SHORT).show();
                                                        }
                                                    }

                                                    @Override
                                                    public void onGranted(List<String> permissions, boolean all) {
                                                        PermissionTipHelper.INSTANCE.hideTip();
                                                        // Proceeds only if every requested permission was
                                                        // granted, then repeats the same URL check and
                                                        // dialog steps as the already-granted path.
                                                        if (all) {
                                                            handler.sendEmptyMessage(999);
                                                            if (!TextUtils.isEmpty(shareEntity.getVideoUrl())) {
                                                                if (videoDialog == null) {
                                                                    videoDialog = new DownVideoDialog();
                                                                }
                                                                videoDialog.show(((FragmentActivity) ActivityUtil.getTopActivity()).getSupportFragmentManager(), shareEntity.getVideoUrl());
                                                            } else {
                                                                Toast.makeText(context, "视频地址获取失败", Toast.LENGTH_SHORT).show();
                                                            }
                                                        } else {
                                                            Toast.makeText(context, "保存失败，请检查存储权限", Toast.LENGTH_SHORT).show();
                                                        }
                                                    }
                                                });
                                    }
                                });
                            }
                        }
                    });
                }
                break;
            case 20://移除粉丝
                viewHolder.icon.setImageResource(R.mipmap.icon_remove_fan);
                viewHolder.title.setText(context.getResources().getString(R.string.remove_fan));
                viewHolder.newBadge.setVisibility(View.GONE);
                viewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removing a fan is left to the host through what-code 20. No confirmation
                        // is shown here.
                        handler.sendEmptyMessage(20);
                    }
                });
                break;
            case 8://修改备注
                viewHolder.icon.setImageResource(R.mipmap.icon_bakname);
                viewHolder.newBadge.setVisibility(View.GONE);
                viewHolder.title.setText(context.getResources().getString(R.string.set_bak_name));
                viewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!UserManager.getInstance().isLogin()) {
                            startLoginActivity();
                        } else {
                            boolean firstEnter;
                            String userName;
                            // With no remark name yet, the other user's name is prefilled and
                            // first_enter is true. Otherwise the existing remark is sent and
                            // first_enter is false.
                            if (TextUtils.isEmpty(shareEntity.getRemarkName())) {
                                userName = shareEntity.getOtherName();
                                firstEnter = true;
                            } else {
                                userName = shareEntity.getRemarkName();
                                firstEnter = false;
                            }
                            Intent intent = new Intent(context, SetBakNameActivity.class);
                            intent.putExtra("user_name", userName);
                            // The user id is parsed from the tid field here. A non-numeric tid
                            // would throw, because this parse has no catch.
                            intent.putExtra("user_id", Integer.parseInt(shareEntity.getTid()));
                            intent.putExtra("first_enter", firstEnter);

                            context.startActivity(intent);
                            handler.sendEmptyMessage(999);
                        }
                    }
                });
                break;
        }
    }

    /**
     * 创建ViewHolder
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ShareViewHolder holder;
        View view;
        // Inflates with attachToRoot false, as RecyclerView requires, so the recycler attaches the
        // view itself.
        view = inflater.inflate(R.layout.item_share_dialog_detail, parent, false);
        holder = new ShareViewHolder(view);
        return holder;

    }

    /**
     * 删除贴子方法
     */
    public final void deleteThread() {
        // fid is sent as a string by appending "". On success, a toast is shown and what-code 4 is
        // posted. The callback handles only success.
        RetrofitManager.getInstance().create(ForumService.class).deleteMyThread(shareEntity.getTid(), shareEntity.getFid() + "").enqueue(new SimpleCallback<BaseEntity<Void>>() {
            @Override
            public void onSuccess(BaseEntity<Void> response) {
                Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                handler.sendEmptyMessage(4);
            }
        });
    }

    /**
     * 收藏贴子方法
     */
    public final void collectThread(final int tid, final int isCollect, final int position) {
        // Posts 999 again, although the collect click has already posted it for from 0.
        handler.sendEmptyMessage(999);
        RetrofitManager.getInstance().create(ForumService.class).requestCollectThread(tid, isCollect).enqueue(new HttpCallback<BaseEntity<CollectResponse>>() {
            @Override
            public void onSuc(BaseEntity<CollectResponse> data) {
                // Only after server success is the new flag written and the cell rebound. A failed
                // request leaves the icon unchanged, because onFail is empty.
                shareEntity.setIsCollect(isCollect);
                notifyItemChanged(position);
                String message;
                if (isCollect == 1) {
                    // A successful collect shows the collect toast with the response's favourite
                    // data, the tid and type 2. An uncollect shows a plain toast instead.
                    CollectToastUtil.INSTANCE.showCollectToast(data.getData().getFavorite(), tid, 2);
                } else if (isCollect == 0) {
                    message = "" + "取消收藏成功";
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
                // The host receives what-code 7, with arg1 set to the new collect state: 1 for
                // collected, 0 for removed.
                Message message2 = new Message();
                message2.arg1 = isCollect;
                message2.what = 7;
                handler.sendMessage(message2);
            }

            @Override
            public void onFail(Call<BaseEntity<CollectResponse>> call, Throwable t, int errorType) {
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onOtherRet(BaseEntity<CollectResponse> data, int ret) {
            }
        });

    }

    /**
     * 收藏pai
     */
    public final void collectPai(final int isCollect) {
        // Appending "" sends the tid as a string. The desired state is not part of the request.
        RetrofitManager.getInstance().create(PaiService.class).requestPaiCollect(shareEntity.getTid() + "").enqueue(new HttpCallback<BaseEntity<CollectResponse>>() {
            @Override
            public void onSuc(BaseEntity<CollectResponse> data) {
                if (isCollect == 0) {
                    String message = "取消收藏成功";
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                } else if (isCollect == 1) {
                    // Parses the tid again for the toast, with type 1 for this source. A
                    // successful collect reaches this call only if the tid was numeric, since a
                    // non-numeric tid throws here.
                    CollectToastUtil.INSTANCE.showCollectToast(data.getData().getFavorite(), Integer.parseInt(shareEntity.getTid()), 1);

                }
                // Same what-code 7 and arg1 convention as collectThread. This path does not write
                // isCollect back to the entity or rebind the cell.
                Message message = new Message();
                message.arg1 = isCollect;
                message.what = 7;
                handler.sendMessage(message);
            }

            @Override
            public void onFail(Call<BaseEntity<CollectResponse>> call, Throwable t, int errorType) {
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onOtherRet(BaseEntity<CollectResponse> data, int ret) {
            }
        });
    }

    /**
     * 删除拍一拍
     */
    public final void deletePai() {
        // A non-numeric tid is logged and left at 0, and the delete request is then sent with 0.
        int tid = 0;
        try {
            tid = Integer.parseInt(shareEntity.getTid());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Success mirrors deleteThread: a toast and what-code 4. A non-success return code shows
        // the server's text as a toast.
        RetrofitManager.getInstance().create(PaiService.class).requestPaiDelete(tid).enqueue(new HttpCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> data) {
                Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                handler.sendEmptyMessage(4);
            }

            @Override
            public void onOtherRet(BaseEntity<Void> resultResponse, int ret) {
                Toast.makeText(context, resultResponse.getText() + "", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int errorType) {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * 收藏版块
     */
    public final void favorForum(final int favor, final InfoFlowForumExtEntity forum) {
        // Sends the entity's tid as the forum id together with the desired state. Nothing is
        // updated locally until the success callback runs.
        RetrofitManager.getInstance().create(ForumService.class).getFAVER_FORUM(shareEntity.getTid(), favor).enqueue(new HttpCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> data) {
                String message;
                // Writes the new favour state into the passed forum object so that anything still
                // holding it sees the change. favor 0 means unfavoured; any other value is stored
                // as 1.
                if (favor == 0) {
                    forum.setIsfavor(0);
                    message = "取消收藏成功";
                } else {
                    forum.setIsfavor(1);
                    message = "收藏成功";
                }

                int fid = forum.getFid();
                String name = forum.getName();
                String logo = forum.getLogo();
                // The event carries fid, name, logo, favor and the all-platform source flag.
                // childPlatIndex is set only when that flag is true, so subscribers should read it
                // only in that case.
                ForumFavorEvent event = new ForumFavorEvent();
                event.setFavor(favor);
                event.setFromSourceByAllPlat(shareEntity.isFromSourceByAllPlat());
                event.setFid(fid);
                event.setName(name);
                event.setLogo(logo);
                if (shareEntity.isFromSourceByAllPlat()) {
                    event.setChildPlatIndex(shareEntity.getChildPlatIndex());
                }
                // Updates the app-level followed-forum record before posting the event, so the
                // record is already updated when subscribers handle the event.
                MyApplication.followForumPlate(fid + "", favor);
                MyApplication.getBus().post(event);

                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

                // what-code 7 with arg1 = favor, the same convention the thread and pai collect
                // paths use.
                Message message1 = new Message();
                message1.arg1 = favor;
                message1.what = 7;
                handler.sendMessage(message1);
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int errorType) {
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onOtherRet(BaseEntity<Void> data, int ret) {
            }
        });
    }


    /**
     * Must be called before the adapter is first bound, because binding dereferences shareEntity.
     * Replacing it changes what existing click listeners act on, but it does not rebind the cells.
     */
    public void setShareEntity(LocalShareEntity shareEntity) {
        this.shareEntity = shareEntity;
    }

    /**
     * ShareViewHolder
     */
    public class ShareViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView title;
        public LinearLayout itemLayout;
        public TextView newBadge;

        /**
         * Hides the layout's default icon_share view and uses icon_share_cus instead. Every click
         * listener in onBindViewHolder is attached to this custom icon, not to the whole item.
         */
        public ShareViewHolder(View view) {
            super(view);
            view.findViewById(R.id.icon_share).setVisibility(View.GONE);
            icon = view.findViewById(R.id.icon_share_cus);
            icon.setVisibility(View.VISIBLE);
            title = view.findViewById(R.id.text_title);
            itemLayout = view.findViewById(R.id.ll_item);
            // newBadge is hidden by every bound case except add-red-packet, where it follows the
            // stored preference flag.
            newBadge = view.findViewById(R.id.imv_new);
        }
    }

}
