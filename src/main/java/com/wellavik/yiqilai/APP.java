/*
 * Configures Fresco once at startup and keeps process-wide singletons behind the static
 * getInstance(): a lazily built ApiService, a ToastHelper and an ImageLoader. BaseActivity,
 * BaseFragment and SysConstant all reach these through getInstance(). They therefore work only
 * after onCreate has stored the instance.
 */
package com.wellavik.yiqilai;

import android.app.Application;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.wellavik.yiqilai.utils.ToastHelper;

import unnamed.ApiService;
import unnamed.AppPreferences;
import unnamed.FrescoImageLoader;
import unnamed.ImageLoader;
import unnamed.RemoteRepository;

/**
 * The application: starts Fresco and holds the one data source, toast helper and image loader.
 */
public class APP extends Application {

    private static APP instance;

    private ApiService apiService;
    private ToastHelper toastHelper;
    private ImageLoader imageLoader;

    public static APP getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // instance is stored before anything else, so code run during the rest of startup can
        // already call getInstance(). It is null until onCreate runs.
        instance = this;
        // Java-only pipeline: no native memory chunks, transcoder or code.
        ImagePipelineConfig.Builder config = ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER);
        config.experiment().setNativeCodeDisabled(true);
        Fresco.initialize(this, config.build());
        toastHelper = new ToastHelper(this);
        imageLoader = new FrescoImageLoader();
    }

    /**
     * The one RemoteRepository, over the app's default SharedPreferences (the store UserManager
     * reads too).
     */
    public synchronized ApiService getApiService() {
        // The repository is built on first call rather than in onCreate. Because the method is
        // synchronized, two threads asking at once still get the same RemoteRepository.
        if (apiService == null) {
            apiService = new RemoteRepository(new AppPreferences(PreferenceManager.getDefaultSharedPreferences(this)));
        }
        return apiService;
    }

    public ToastHelper getToastHelper() {
        return toastHelper;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public String getVersionName() {
        // If the package manager cannot find this app's own package, the caller gets an empty
        // string instead of the checked exception.
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
