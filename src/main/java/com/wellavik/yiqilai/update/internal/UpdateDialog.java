/*
 * Shows a dialog announcing a new version with its notes and reports the user's button choice to
 * an UpdateActionListener. show creates the Dialog that dismiss and updateProgress act on; before
 * show, dismiss does nothing. Pressing update switches the title to a downloading message and
 * hides the notes, but the dialog stays open. After that, updateProgress fills the progress bar
 * until dismiss is called.
 */
package com.wellavik.yiqilai.update.internal;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.data.source.remote.response.launch.VersionResponse;

import unnamed.ToastUtils;

public class UpdateDialog {

    private Context context;
    private Dialog dialog;
    private VersionResponse version;
    private UpdateActionListener listener;


    public UpdateDialog(Context context, VersionResponse version, UpdateActionListener listener) {
        this.context = context;
        this.version = version;
        this.listener = listener;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
    }

    public void show() {
        dialog = new Dialog(context, R.style.update_dialog);
        dialog.setContentView(R.layout.dialog_found_version);
        // With cancelable off, neither the back key nor a tap outside closes the dialog, so it
        // closes through dismiss.
        dialog.setCancelable(false);
        final TextView title = (TextView) dialog.findViewById(R.id.title);
        final TextView feature = (TextView) dialog.findViewById(R.id.feature);
        TextView time = (TextView) dialog.findViewById(R.id.time);
        title.setText(String.format(context.getResources().getString(R.string.latest_version_title), version.getLastestVersion()));
        feature.setText(version.getMemo());
        View ignoreView = dialog.findViewById(R.id.ignore);
        View updateView = dialog.findViewById(R.id.update);
        final CheckBox onlyWifi = (CheckBox) dialog.findViewById(R.id.only_wifi);
        // The wifi-only checkbox is shown for every network type other than 1 and hidden for type
        // 1.
        if (NetworkUtils.getNetworkType(context) != 1) {
            onlyWifi.setVisibility(View.VISIBLE);
        } else {
            onlyWifi.setVisibility(View.GONE);
        }
        ignoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onIgnoreClick();
            }
        });

        updateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean wifiOnly = onlyWifi.isChecked();
                title.setText("正在下载");
                feature.setVisibility(View.GONE);
                listener.onUpdateClick(wifiOnly);
            }
        });
        dialog.show();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        Display d = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        d.getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        // The width depends on the screen's shape: 90% of the width when the screen is taller than
        // wide, otherwise 50%. For example, 1080x1920 gives 972 px, and 1920x1080 gives 960 px.
        if (screenHeight > screenWidth) {
            lp.width = (int) (0.9 * screenWidth);
        } else {
            lp.width = (int) (0.5 * screenWidth);
        }
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * The max is reset on every call, so total may change between calls. If the bar is gone, it is
     * made visible first. For example, total 2000 and soFar 500 shows a quarter-filled bar.
     */
    public void updateProgress(int total, int soFar) {
        ProgressBar bar = (ProgressBar) dialog.findViewById(R.id.update_progressbar);
        if (bar.getVisibility() == View.GONE) {
            bar.setVisibility(View.VISIBLE);
        }
        ToastUtils.log("updateProgress total byte" + total);
        ToastUtils.log("updateProgress sofar byte" + soFar);
        bar.setMax(total);
        bar.setProgress(soFar);
    }
}
