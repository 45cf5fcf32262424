/*
 * Shows a bottom sheet that shares a product or a shop in four ways: WeChat chat, WeChat moments,
 * a QR code and copying a link. showWithData supplies the DataShareTransfer and a scene string,
 * which are restored after recreation. bindViews fills the commission text, sets a share type on
 * the data and hides the commission panels for shop shares and for some user types. For chat,
 * moments and copy link, shareByChannel asks the server for share info and either passes it to the
 * platform share call or puts the link on the clipboard. The QR entry opens QrCodeDialogFragment
 * with the same data and closes this sheet. Dismissing clears shareData.
 */
package com.wellavik.yiqilai.product.dialog;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellavik.yiqilai.APP;
import com.wellavik.yiqilai.BaseActivity;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.constant.SysConstant;
import com.wellavik.yiqilai.data.source.remote.request.DataShareTransfer;
import com.wellavik.yiqilai.data.source.remote.response.Status;
import com.wellavik.yiqilai.data.source.remote.response.share.ShareInfoResponse;
import com.wellavik.yiqilai.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiService;
import unnamed.OnItemChildClickListener;
import com.wellavik.yiqilai.my.ServerCenterAdapter;
import unnamed.ToastUtils;
import unnamed.UserManager;

public class ShareDialogFragment extends DialogFragment {
    private BaseActivity activity;
    private DataShareTransfer shareData;
    private String shareScene;
    private String shareLink;

    private TextView titleView;
    private TextView mengkeView;
    private TextView mengshangView;
    private TextView mengkeCommissionView;
    private TextView mengshangCommissionView;
    private TextView cancelView;

    private RecyclerView shareRecycler;
    private ServerCenterAdapter shareAdapter;
    private List<ServerCenterAdapter.ServerItem> shareItems;

    /**
     * shareIcons and shareLabels are parallel arrays: index i of each builds grid item i, and the
     * click switch depends on this order (0 chat, 1 moments, 2 QR code, 3 copy link).
     */
    private int[] shareIcons = {
            R.mipmap.popup_wechat,
            R.mipmap.popup_friends,
            R.mipmap.popup_code,
            R.mipmap.popup_link
    };

    /**
     * Must be at least as long as shareIcons, because initShareList loops over the length of
     * shareIcons.
     */
    private String[] shareLabels = {"微信", "朋友圈", "二维码", "复制链接"};

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // After recreation, what showWithData gave is read back from onSaveInstanceState.
        if (savedInstanceState != null) {
            shareData = savedInstanceState.getParcelable("shareData");
            shareScene = savedInstanceState.getString("shareScene");
        }
        if (getActivity() instanceof BaseActivity) {
            activity = (BaseActivity) getActivity();
        }
        Dialog dialog = new Dialog(getActivity(), R.style.CustomDatePickerDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_dialog_share);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        Window w = dialog.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        w.setAttributes(lp);
        bindViews(dialog);
        initShareList();
        setupListeners();
        return dialog;
    }

    private void bindViews(Dialog dialog) {
        titleView = (TextView) dialog.findViewById(R.id.product_share_title);
        mengkeView = (TextView) dialog.findViewById(R.id.product_share_mengke);
        mengshangView = (TextView) dialog.findViewById(R.id.product_share_mengshang);
        mengkeCommissionView = (TextView) dialog.findViewById(R.id.product_share_mengke_commission);
        mengshangCommissionView = (TextView) dialog.findViewById(R.id.product_share_mengshang_commission);
        shareRecycler = (RecyclerView) dialog.findViewById(R.id.product_share_recycle);
        cancelView = (TextView) dialog.findViewById(R.id.product_share_cancel);

        // 设置萌客佣金和萌商佣金
        mengkeCommissionView.setText("佣金 ￥" + shareData.getdCommissionShow());
        // Both amounts are filled before the scene check, so they are already set even if the
        // panels are then hidden.
        mengshangCommissionView.setText("佣金 ￥" + shareData.getvCommissionShow());

        // The share type set here stays on shareData, which shareByChannel turns into the request
        // map and which the QR dialog also receives.
        if (TextUtils.equals(shareScene, "mall")) {
            // 店铺分享：隐藏佣金面板
            hideSharePanels();
            // 店铺分享
            shareData.setShareType("mallShare");
        } else {
            // 指定商品分享
            shareData.setShareType("goodsShare");
            // For a goods share the commission panels are hidden when the user's type id is "5" or
            // "1"; this line needs a user detail to be present.
            if (TextUtils.equals(UserManager.getInstance().getUserDetail().getUsertypeId(), "5")
                    || TextUtils.equals(UserManager.getInstance().getUserDetail().getUsertypeId(), "1")) {
                hideSharePanels();
            }
        }
    }

    private void hideSharePanels() {
        titleView.setVisibility(View.GONE);
        mengkeCommissionView.setVisibility(View.GONE);
        mengshangCommissionView.setVisibility(View.GONE);
        mengshangView.setVisibility(View.GONE);
        mengkeView.setVisibility(View.GONE);
    }

    private void initShareList() {
        shareItems = new ArrayList<>();
        // Builds one grid item per icon, with the label at the same index; four items in four
        // columns fill one row.
        for (int i = 0, len = shareIcons.length; i < len; i++) {
            ServerCenterAdapter.ServerItem item = new ServerCenterAdapter.ServerItem();
            item.setIconRes(shareIcons[i]);
            item.setTitle(shareLabels[i]);
            shareItems.add(item);
        }
        shareAdapter = new ServerCenterAdapter(R.layout.item_product_share, shareItems);
        shareRecycler.setAdapter(shareAdapter);
        shareRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
    }

    private void setupListeners() {
        shareRecycler.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions follow the array order: 0 and 1 pass a domain string to
                // shareByChannel, and 3 passes null to mean copy link.
                switch (position) {
                    case 0:
                        // 微信
                        shareByChannel("SHAREDOMAIN_PERSONAL");
                        break;

                    case 1:
                        // 朋友圈
                        shareByChannel("SHAREDOMAIN_SOCIAL");
                        break;

                    case 2:
                        // 二维码
                        new QrCodeDialogFragment().showWithData(getFragmentManager(), "showqrcode", shareData, shareScene);
                        dismiss();
                        break;

                    case 3:
                        // 复制链接
                        shareByChannel(null);
                        break;
                }
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 获取分享信息后分享到第三方平台，channel 为 null 时复制链接
     *
     * @param channel 分享渠道
     */
    private void shareByChannel(final String channel) {
        // Returns without doing anything when shareData is null, for example after onDismiss has
        // cleared it.
        if (shareData == null) return;
        activity.getApiService().loadShareInfo(UiUtils.toMap(shareData), new ApiService.Callback2<ShareInfoResponse>() {
            @Override
            public void onSuccess(ShareInfoResponse shareInfoResponse) {
                // A null channel means copy link: the response's link URL is kept in shareLink,
                // placed on the clipboard and confirmed with a toast.
                if (channel == null) {
                    shareLink = shareInfoResponse.getLinkUrl();
                    ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(shareLink);
                    activity.getToastHelper().show("复制成功");
                } else {
                    shareToPlatform(shareInfoResponse, channel);
                }
            }

            @Override
            public void onStatus(Status status) {
                // A failure is only logged; nothing is shared or copied.
                ToastUtils.log(status.getMsg());
            }
        });
    }

    /**
     * 分享到指定平台
     *
     * @param data    分享数据
     * @param channel 分享渠道：朋友或朋友圈
     */
    private void shareToPlatform(ShareInfoResponse data, String channel) {
        // The channel string is passed through unchanged, together with the link URL, title, intro
        // and picture from the server response.
        APP.getInstance().getApiService().share(SysConstant.PlatformType.WECHAT.getName(), channel, data.getLinkUrl(), data.getLinkTitle(), data.getLinkIntro(), data.getLinkPicture());
    }

    /**
     * show() commits later, so shareData and shareScene are set by the time onCreateDialog reads
     * them.
     */
    public void showWithData(FragmentManager fragmentManager, String tag, DataShareTransfer shareData, String shareScene) {
        this.show(fragmentManager, tag);
        this.shareData = shareData;
        this.shareScene = shareScene;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("shareData", shareData);
        outState.putString("shareScene", shareScene);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // After this, any later shareByChannel call stops at its null check.
        shareData = null;
    }
}
