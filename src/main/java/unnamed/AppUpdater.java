/*
 * Checks the server for a different app version, prompts the user or downloads the APK through the
 * system DownloadManager, and installs it once its package name and signatures match the installed
 * app. getInstance keeps one AppUpdater, swaps its context to the caller's, and returns one static
 * UpdateControllerImpl, which registers a content observer on the downloads table when it is
 * created. setCallback starts an automatic check, and the API reply reaches handleVersion.
 * handleVersion then downloads at once on a manual check, shows the prompt view, or opens an
 * UpdateDialog whose buttons call onUpdateClick and onIgnoreClick. Download changes and completion
 * broadcasts both end in checkDownloadStatus, which reads the downloadId shared with
 * downloadOrInstall. start and stop register and unregister the two receivers, and release drops
 * the observer and deletes the installed APK.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.widget.Toast;

import com.wellavik.yiqilai.APP;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.constant.ErrorCodeEnum;
import com.wellavik.yiqilai.data.source.remote.response.Status;
import com.wellavik.yiqilai.data.source.remote.response.launch.VersionResponse;
import com.wellavik.yiqilai.update.internal.DialogDismissListener;
import com.wellavik.yiqilai.update.internal.NetworkUtils;
import com.wellavik.yiqilai.update.internal.UpdateActionListener;
import com.wellavik.yiqilai.update.internal.UpdateDialog;
import com.wellavik.yiqilai.update.internal.VersionPreferences;

import java.io.File;
import java.util.Arrays;

public class AppUpdater {
    /**
     * Watched with notifyForDescendants true, so changes to each download row under this URI also
     * reach the observer.
     */
    public static final Uri DOWNLOADS_URI = Uri.parse("content://downloads/my_downloads");

    /**
     * Created by the first getInstance call and reused for the rest of the process.
     */
    public static AppUpdater instance = null;
    /**
     * Static, so ConnectivityReceiver can reach it without an instance; getController creates it
     * once.
     */
    private static UpdateControllerImpl controller;
    private Context context;

    /**
     * 是否手动检测更新
     */
    private boolean manualCheck = false;
    /**
     * 是否在浏览器中打开下载链接
     */
    private boolean openInBrowser = false;

    /**
     * Keeps start and stop symmetric: each receiver is registered at most once, and unregistered
     * only while registered, because unregisterReceiver throws for a receiver that is not
     * registered.
     */
    private boolean receiversRegistered = false;

    /**
     * Sentinel id before any enqueue and once a download has ended. It should match no download
     * row, so the next downloadOrInstall enqueues a new download.
     */
    private long downloadId = -12306;
    /**
     * Set only after a successful download has been renamed and handed to installApk;
     * deleteApkFile removes it.
     */
    private File apkFile = null;

    /**
     * Bound to the looper of the thread that constructs AppUpdater; the observer callbacks and the
     * progress updates run there.
     */
    private Handler handler = new Handler();
    /**
     * Assigned only in the DownloadManager branch of downloadOrInstall; until then
     * checkDownloadStatus returns early, so download changes seen before any enqueue in this
     * process are ignored.
     */
    private DownloadManager downloadManager;
    /**
     * The one UpdateDialog shown at a time; handleVersion dismisses the old one before it creates
     * a new one, and updateProgress draws into it.
     */
    private UpdateDialog progressDialog;

    private DownloadCompleteReceiver downloadCompleteReceiver;
    private ConnectivityReceiver connectivityReceiver;

    /**
     * Called whenever the flow ends without a download. showLatestVersion, onUpdateClick,
     * onIgnoreClick and onStatus call it without a null check, so setCallback must run before any
     * reply arrives.
     */
    private DialogDismissListener promptCallback;

    /**
     * Only getInstance constructs this. The receivers are created here but stay inactive until
     * start registers them.
     */
    private AppUpdater(Context context) {
        this.context = context;
        downloadCompleteReceiver = new DownloadCompleteReceiver();
        connectivityReceiver = new ConnectivityReceiver();
    }

    /**
     * A file that fails the signature check is deleted and reported as a failed download.
     * Otherwise the system installer opens it through ACTION_VIEW; FLAG_ACTIVITY_NEW_TASK is
     * needed because the current context may not be an Activity.
     */
    private void installApk(File file) {
        if (!hasSameSignature(file)) {
            file.delete();
            Toast.makeText(context, R.string.download_failure, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        context.startActivity(intent);
        // Only schedules deletion for when the VM exits, so the file is still there while the
        // installer reads it.
        file.deleteOnExit();
    }

    /**
     * Returns false when the archive cannot be parsed, has no signatures, or declares another
     * package name. Otherwise it compares the archive's signature array element by element, in
     * order, with the installed package's signatures. A failed lookup of the installed package
     * also gives false.
     */
    private boolean hasSameSignature(File file) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private UpdateController getController() {
        if (controller == null) {
            controller = new UpdateControllerImpl();
        }
        return controller;
    }

    private void setContext(Context context) {
        this.context = context;
    }

    private Context getContext() {
        return context;
    }

    /**
     * Example: a first call with activity A creates the instance; a later call with B makes B the
     * context for all later toasts, dialogs and receiver calls. The content observer stays
     * registered through the resolver of the context current when the controller was created.
     */
    public static UpdateController getInstance(Context context) {
        if (instance == null) {
            instance = new AppUpdater(context);
        }
        // Reference comparison, so only a different Context object triggers the swap.
        if (context != instance.getContext()) {
            instance.setContext(context);
        }
        return instance.getController();
    }

    /**
     * Serves as the API callback, the dialog's action listener and the public UpdateController, so
     * all three share latestVersion and the outer fields.
     */
    class UpdateControllerImpl implements UpdateActionListener, ApiService.Callback2, UpdateController {

        private ContentChangeObserver contentObserver;
        private UpdatePrompt promptView;
        /**
         * Set by handleVersion only when the reply differs from the installed version; the dialog
         * clicks read it.
         */
        private VersionResponse latestVersion;

        public UpdateControllerImpl() {
            // Changes are handled on the thread that created AppUpdater, which can show toasts.
            contentObserver = new ContentChangeObserver(handler);
            // Registered at construction, before start is called, so download progress is tracked
            // even while the receivers are off.
            context.getContentResolver().registerContentObserver(DOWNLOADS_URI, true, contentObserver);
        }

        @Override
        public void onSuccess(Object response) {
            // The reply to checkAppVersion is cast directly, so that call must deliver a
            // VersionResponse.
            handleVersion((VersionResponse) response);
        }

        @Override
        public void setCallback(DialogDismissListener promptCallback) {
            AppUpdater.this.promptCallback = promptCallback;
            // A non-manual check, so a new version shows a prompt instead of downloading at once.
            requestVersion(false);
        }

        void requestVersion(boolean manualCheck) {
            // Stored on the outer instance and read by handleVersion when the reply arrives, so
            // the flag of the latest request decides.
            AppUpdater.this.manualCheck = manualCheck;
            if (isNetworkAvailable()) {
                APP.getInstance().getApiService().checkAppVersion("ANDROID", APP.getInstance().getVersionName(), this);
            } else if (manualCheck) {
                Toast.makeText(context, R.string.network_not_activated, Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * The installed-APK check goes first. A file is installed without downloading only when it
         * exists and its name equals the name recorded by checkDownloadStatus after the last
         * successful download. Otherwise any stale file is deleted and the URL goes to the browser
         * or to DownloadManager. Example: ".../app-2.0.apk" gives fileName "app-2.0.apk" and a
         * download target "app-2.0.apktemp", which checkDownloadStatus later renames back.
         */
        public void downloadOrInstall(VersionResponse versionMemo) {
            if (versionMemo == null || !isNetworkAvailable()) {
                return;
            }

            String fileName = fileNameFromUrl(versionMemo.getDownloadUrl());

            String downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            // Adds the separator only when it is missing, so the concatenation below always forms
            // a path inside the directory.
            if (!downloadDir.endsWith(File.separator)) {
                downloadDir += File.separator;
            }
            String apkFilePath = downloadDir + fileName;
            File apkFile = new File(apkFilePath);
            if (apkFile.exists() && APP.getInstance().getApiService().getClient().getApkName().equals(apkFile.getName())) {
                // 检查已下载的安装包是否是最新版本
                installApk(apkFile);
            } else {
                // 如果已存在，先删除，再下载
                if (apkFile.exists()) {
                    apkFile.delete();
                }
                if (openInBrowser) {
                    Uri uri = Uri.parse(versionMemo.getDownloadUrl());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                } else {
                    downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                    DownloadManager.Query query = new DownloadManager.Query();
                    // With the sentinel id no row matches, moveToNext is false, and a new download
                    // is enqueued.
                    query.setFilterById(downloadId);
                    Cursor cursor = downloadManager.query(query);
                    // A row still present for downloadId means a download is pending, so no second
                    // one is enqueued. A finished or failed row stays there too, and is no pending one.
                    if (!cursor.moveToNext() || (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                            & (DownloadManager.STATUS_SUCCESSFUL | DownloadManager.STATUS_FAILED)) != 0) {
                        cursor.close();

                        DownloadManager.Request task = new DownloadManager.Request(Uri.parse(versionMemo.getDownloadUrl()));
                        task.setTitle("v" + versionMemo.getLastestVersion());
                        task.setDescription(versionMemo.getMemo());
                        task.setVisibleInDownloadsUi(true);
                        task.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI
                                | DownloadManager.Request.NETWORK_MOBILE);
                        // The "temp" suffix keeps the final name absent until checkDownloadStatus
                        // renames the finished file.
                        task.setDestinationInExternalPublicDir(
                                Environment.DIRECTORY_DOWNLOADS,
                                fileName + "temp");
                        // Later observer changes and completion broadcasts are matched against
                        // this id.
                        downloadId = downloadManager.enqueue(task);
                    }
                }
            }
        }

        boolean isNetworkAvailable() {
            // Any network type other than 0 counts as available.
            return NetworkUtils.getNetworkType(context) != 0;
        }

        String fileNameFromUrl(String url) {
            return url.substring(url.lastIndexOf(File.separator) + 1);
        }

        /**
         * The prompt view is hidden if one exists; otherwise the user gets a toast. Either way the
         * callback then runs.
         */
        public void showLatestVersion() {
            if (promptView != null) {
                promptView.hide();
            } else {
                Toast.makeText(context, R.string.is_latest_version_label, Toast.LENGTH_SHORT).show();
            }
            promptCallback.onDismiss();
        }

        @Override
        public void start() {
            if (!receiversRegistered) {
                receiversRegistered = true;
                context.registerReceiver(downloadCompleteReceiver, new IntentFilter(
                        DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                context.registerReceiver(connectivityReceiver, new IntentFilter(
                        ConnectivityManager.CONNECTIVITY_ACTION));
            }
        }

        @Override
        public void stop() {
            if (receiversRegistered) {
                receiversRegistered = false;
                context.unregisterReceiver(downloadCompleteReceiver);
                context.unregisterReceiver(connectivityReceiver);
            }
        }

        /**
         * Receivers are not touched here; stop unregisters them.
         */
        @Override
        public void release() {
            context.getContentResolver().unregisterContentObserver(contentObserver);
            deleteApkFile();
        }

        @Override
        public void onUpdateClick(boolean wifiOnly) {
            if (!wifiOnly) {
                downloadOrInstall(latestVersion);
            } else {
                new VersionPreferences(context).save(latestVersion);
                progressDialog.dismiss();
                promptCallback.onDismiss();
            }
        }

        @Override
        public void onIgnoreClick() {
            // Existing comment: a forced update ends the app when ignored.
            if (latestVersion.getForce()) {
                // 强制更新，不更新直接退出应用
                android.os.Process.killProcess(android.os.Process.myPid());
            } else {
                progressDialog.dismiss();
                promptCallback.onDismiss();
            }
        }

        public void handleVersion(VersionResponse versionMemo) {
            // Any difference from the installed version name counts as new, not only a higher one.
            if (AppUpdater.this.isNewVersion(versionMemo)) {
                latestVersion = versionMemo;
                if (AppUpdater.this.manualCheck) {
                    String updateLatestVersionTitle = context.getResources().getString(
                            R.string.update_latest_version_title);
                    Toast.makeText(context,
                            String.format(updateLatestVersionTitle, latestVersion.getLastestVersion()),
                            Toast.LENGTH_LONG).show();
                    downloadOrInstall(latestVersion);
                } else if (promptView != null) {
                    promptView.show(latestVersion);
                } else {
                    if (progressDialog != null) {
                        // Dismissed first so two dialogs are never stacked.
                        progressDialog.dismiss();
                    }
                    progressDialog = new UpdateDialog(context, latestVersion, this);
                    progressDialog.show();
                }
            } else {
                showLatestVersion();
            }
        }


        @Override
        public void onStatus(Status status) {
            // Only this error code ends the flow through the callback; any other status shows its
            // message and leaves the callback uncalled.
            if (ErrorCodeEnum.MISSING_LASTEST_APP_VERSION.getErrorCode().equals(status.getCode())) {
                promptCallback.onDismiss();
            } else {
                APP.getInstance().getToastHelper().show(status.getMsg());
            }
        }
    }

    class DownloadCompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as 0; only the broadcast for the current downloadId is acted
            // on.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
            if (id == downloadId) {
                checkDownloadStatus();
            }
        }

    }

    class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Acts only when connected and the network type is 1. It then resumes a version saved
            // by onUpdateClick(wifiOnly), which stays saved until a download succeeds; the
            // pending-download check in downloadOrInstall stops repeated broadcasts from
            // enqueueing twice.
            boolean noConnectivity = intent.getBooleanExtra(
                    ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
            if (!noConnectivity && NetworkUtils.getNetworkType(context) == 1) {
                VersionPreferences versionPrefs = new VersionPreferences(context);
                VersionResponse versionMemo = versionPrefs.load();
                if (versionMemo != null) {
                    Toast.makeText(context, R.string.later_update_tip, Toast.LENGTH_SHORT).show();
                    controller.downloadOrInstall(versionMemo);
                }
            }
        }
    }

    class ContentChangeObserver extends ContentObserver {

        public ContentChangeObserver(Handler handler) {
            super(handler);
        }

        /**
         * Every change under the downloads URI re-reads the tracked download, whatever row
         * changed.
         */
        @Override
        public void onChange(boolean selfChange) {
            checkDownloadStatus();
        }
    }

    /**
     * 更新下载进度条
     */
    private void updateProgress(Cursor c) {
        // Byte counts are read as int columns.
        final int totalSize = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
        final int downloaded = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
        final int percent = (int) ((double) downloaded / totalSize * 100);
        // The UI update is posted to the handler of the thread that created AppUpdater, where the
        // observer and the receivers run.
        handler.post(new Runnable() {

            @Override
            public void run() {
                progressDialog.updateProgress(totalSize, downloaded);
            }
        });
    }

    /**
     * Returns false for null. If the installed package cannot be found, currentVerName stays null,
     * equals returns false, and the reply counts as new.
     */
    boolean isNewVersion(VersionResponse versionMemo) {
        if (versionMemo == null) {
            return false;
        }
        String currentVerName = null;
        try {
            currentVerName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return !versionMemo.getLastestVersion().equals(currentVerName);
    }

    /**
     * Progress is pushed for every status. Success resets the id, clears the saved deferred
     * version, renames the file and installs it. Failure resets the id and shows a toast. Other
     * statuses only update progress.
     */
    private void checkDownloadStatus() {
        if (downloadManager == null) {
            return;
        }
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor c = downloadManager.query(query);
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            updateProgress(c);
            if (DownloadManager.STATUS_SUCCESSFUL == status) {
                // Back to the sentinel: later changes and broadcasts no longer match this download,
                // so it is installed once.
                downloadId = -12306;
                new VersionPreferences(context).clear();
                String uriString = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));

                // Example: ".../Download/app-2.0.apktemp" becomes ".../Download/app-2.0.apk";
                // finalFile.exists below decides whether the rename took effect.
                File newfile = new File(Uri.parse(uriString).getPath());
                File finalFile = new File(Uri.parse(uriString).getPath().replaceAll("temp", ""));
                newfile.renameTo(finalFile);

                // Recorded so a later downloadOrInstall finds this file and installs it instead of
                // downloading again.
                APP.getInstance().getApiService().getClient().setApkName(finalFile.getName());

                if (finalFile.exists()) {
                    apkFile = finalFile;
                    installApk(finalFile);
                } else {
                    Toast.makeText(context, R.string.apk_file_not_exists, Toast.LENGTH_SHORT).show();
                }
            } else if (DownloadManager.STATUS_FAILED == status) {
                downloadId = -12306;
                Toast.makeText(context, R.string.download_failure, Toast.LENGTH_SHORT).show();
            }
            c.close();
        }
    }

    /**
     * Removes only the file from the last successful download of this instance; a null or
     * already-gone file is skipped.
     */
    public void deleteApkFile() {
        if (apkFile != null && apkFile.exists()) {
            apkFile.delete();
        }
    }
}
