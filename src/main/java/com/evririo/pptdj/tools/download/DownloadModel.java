/*
 * Downloads the package named by an UpdateVersionDetailInfo, records where it was saved in the
 * ApkDownloadInfo table, and starts the system installer on it. download fetches and writes the
 * file inside fromCallable on the schedulers from applySchedulersNoVerifyNoRetry, and on success
 * calls checkIsAndroidO(0). checkIsAndroidO either deals with the install-unknown-apps permission,
 * or reads the newest table row and installs that file. Both paths share one lazily created
 * database helper through getDao. A non-zero requestCount stops a later retry from opening the
 * settings page again.
 */
package com.evririo.pptdj.tools.download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.FileProvider;

import com.base.connect.http.ApiServiceHelp;
import com.base.widget.activity.manager.ActivitysManager;
import com.evririo.pptdj.application.LocalApplication;
import com.evririo.pptdj.bean.download.ApkDownloadInfo;
import com.evririo.pptdj.bean.response.UpdateVersionDetailInfo;
import com.evririo.pptdj.constants.FilePathCfg;
import com.evririo.pptdj.tools.util.ToastUtil;
import com.j256.ormlite.dao.Dao;

import io.reactivex.Observable;
import io.reactivex.observers.DefaultObserver;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

/**
 * 新版本安装包：下载 UpdateUrl，记入 ApkDownloadInfo 表，然后安装
 */
public class DownloadModel {

    /**
     * 打开"安装未知应用"授权页的请求码，MainActivity 收到结果后调用 checkIsAndroidO(1)
     */
    public static final int REQUEST_CODE_INSTALL_PERMISSION = 20000;

    /**
     * Created on the first getDao call and kept afterwards; the synchronized getDao keeps the
     * download thread and the main thread from creating two.
     */
    private static XyLiveOrmLiteOpenHelper sDbHelper;

    public static void download(final UpdateVersionDetailInfo info) {
        ToastUtil.showToast(LocalApplication.getInstance(), "正在下载新版本");
        Observable.fromCallable(new Callable<ApkDownloadInfo>() {
            @Override
            public ApkDownloadInfo call() throws Exception {
                // The name is package name, "_", version number, ".apk": PackageName "a.b" and
                // VersionNumber "2.1" give "a.b_2.1.apk". Downloading the same version again
                // writes over that file.
                File file = new File(FilePathCfg.FILE_TEMP_DIR, info.PackageName + "_" + info.VersionNumber + ".apk");
                file.getParentFile().mkdirs();
                // execute() blocks, which is allowed here because the callable runs on the
                // subscription thread chosen by the transformer and not on the main thread.
                Response response = new OkHttpClient().newCall(new Request.Builder().url(info.UpdateUrl).build()).execute();
                // A non-2xx status throws before the file is opened or a row is created, so
                // onError shows the failure toast and nothing is recorded.
                if (!response.isSuccessful()) {
                    response.close();
                    throw new IOException("download failed: " + response.code());
                }
                // Streams the whole body into the file; an I/O error here also ends in onError.
                BufferedSink sink = Okio.buffer(Okio.sink(file));
                sink.writeAll(response.body().source());
                sink.close();
                response.close();

                ApkDownloadInfo downloadInfo = new ApkDownloadInfo();
                downloadInfo.SavePath = file.getPath();
                // Each download adds a new row; checkIsAndroidO reads only the newest one, so
                // older rows stay in the table unused.
                getDao().create(downloadInfo);
                return downloadInfo;
            }
        }).compose(ApiServiceHelp.<ApkDownloadInfo>applySchedulersNoVerifyNoRetry())
                .subscribe(new DefaultObserver<ApkDownloadInfo>() {
                    @Override
                    public void onNext(ApkDownloadInfo downloadInfo) {
                        // The emitted info is ignored: the install step reads the path back from
                        // the table.
                        checkIsAndroidO(0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtil.showToast(LocalApplication.getInstance(), "新版本下载失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 安装最近下载的安装包。Android O 起安装要有"安装未知应用"授权：没有授权时，
     * requestCount 为 0 打开授权页，否则（已请求过）只提示
     */
    public static void checkIsAndroidO(int requestCount) {
        Context context = LocalApplication.getInstance();
        // Below Android O, or when the permission is already granted, the code falls through to
        // the install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !context.getPackageManager().canRequestPackageInstalls()) {
            Activity activity = ActivitysManager.getActivitysManager().currentActivity();
            // On the first request with a foreground activity, the settings page for this package
            // opens and its result returns to that activity with REQUEST_CODE_INSTALL_PERMISSION.
            // A repeat call or no current activity only shows the toast.
            if (requestCount == 0 && activity != null) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + context.getPackageName()));
                activity.startActivityForResult(intent, REQUEST_CODE_INSTALL_PERMISSION);
            } else {
                ToastUtil.showToast(context, "未允许安装未知应用，无法安装新版本");
            }
            // Nothing is installed on this call; a later call made after the permission is granted
            // does the install.
            return;
        }
        try {
            // orderBy("Id", false) sorts descending, so queryForFirst gives the row with the
            // largest Id, that is, the most recent download.
            ApkDownloadInfo downloadInfo = getDao().queryBuilder().orderBy("Id", false).queryForFirst();
            install(context, new File(downloadInfo.SavePath));
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private static void install(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The context is the application, not an activity, so starting an activity from it
        // requires NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 7.0 起文件须经 FileProvider 交给安装器
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            // The read grant lets the installer open the content URI; the authority must match a
            // FileProvider declared for this package.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * Each call asks the shared helper for the ApkDownloadInfo DAO, and the helper is built on
     * first use.
     */
    private static synchronized Dao<ApkDownloadInfo, Integer> getDao() throws SQLException {
        if (sDbHelper == null) {
            sDbHelper = new XyLiveOrmLiteOpenHelper(LocalApplication.getInstance());
        }
        return sDbHelper.getDao(ApkDownloadInfo.class);
    }
}
