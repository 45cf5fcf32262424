/*
 * Feedback screen: the user types advice into a text field, the send button submits it to the
 * server, and tapping the title bar goes back. The fragment also keeps a list of image paths from
 * gallery results (request 1) and camera results (request 2). It saves that list in the instance
 * state under "temp". On restore it loads the picture at currentIndex back into its ImageView.
 * imageViews and imagePaths are both created empty in initView.
 */
package com.wellavik.yiqilai.personalCenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.wellavik.yiqilai.BaseFragment;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.data.source.remote.response.Status;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import unnamed.ApiService;
import unnamed.ToastUtils;

/**
 * Desc: 意见反馈
 *
 */
public class FeedBackFragment extends BaseFragment {



    @BindView(R.id.advice_value)
    EditText advice_value;
    @BindView(R.id.send_advices)
    Button send_advices;
    @BindView(R.id.my_title_bar_title)
    TextView my_title_bar_title;
    @BindView(R.id.bar_back)
    ImageView bar_back;
    @BindView(R.id.my_title_bar)
    LinearLayout my_title_bar;



    /**
     * Index of the ImageView slot that is filled. It starts at 0 and nothing in this class changes
     * it, so each gallery pick and each restore uses the first slot.
     */
    private int currentIndex = 0;
    private List<ImageView> imageViews;


    // 路径
    private ArrayList<String> imagePaths;

    @Override
    protected Integer getLayoutId() {
        return R.layout.feedback;
    }

    /**
     * Creates the fragment with an empty arguments Bundle attached.
     */
    public static FeedBackFragment newInstance() {
        FeedBackFragment fragment = new FeedBackFragment();

        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        my_title_bar_title.setText("意见反馈");
        // A tap anywhere on the title bar, not just on the back icon, leaves the screen through
        // the activity's back handling.
        my_title_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.onBackPressed();
            }
        });

        // Both lists start empty each time the view is built.
        imageViews = new ArrayList<>();
        imagePaths = new ArrayList<>();




    }

    /**
     * Empty text only shows a toast. Otherwise the text goes out through submitFeedback, and on
     * success the server message is shown and the screen closes.
     */
    @OnClick(R.id.send_advices)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.send_advices:
                if (advice_value.getText().toString() == null || advice_value.getText().toString().equals("")) {
                    Toast.makeText(getActivity(), "请输入建议", Toast.LENGTH_SHORT).show();
                } else {
                    // On onStatus only the message is shown. The screen stays open, so the typed
                    // text is still there for another try.
                    getApiService().submitFeedback(advice_value.getText().toString(), new ApiService.Callback2<Status>() {
                        @Override
                        public void onSuccess(Status status) {
                            Toast.makeText(getActivity(), status.getMsg(), Toast.LENGTH_SHORT).show();
                            activity.onBackPressed();
                        }

                        @Override
                        public void onStatus(Status status) {
                            Toast.makeText(getActivity(), status.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
				break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or capture can return null data, and such a result is ignored.
        if (data != null) {
            if (requestCode == 1) {
                Uri uri = data.getData();
                // The picked image is shown before its path is resolved. The path that
                // ImageUtils.getPathFromUri returns is then appended to imagePaths.
                imageViews.get(currentIndex).setImageURI(uri);
                ToastUtils.show(uri.toString());

				String path = ImageUtils.getPathFromUri(getActivity(), uri);
                imagePaths.add(path);

            } else if (requestCode == 2) {
                // sd卡是否可用
                if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    return;
                }
                Bundle bundle = data.getExtras();
                // 获取相机返回的数据，并转换成Bitmap图片格式
                if (bundle == null)
                    return;
                // The file name is the capture time to the second plus ".jpg" (k is the hour of the
                // day, 0-23, on every API level; H is not read before level 18). Two captures in the
                // same second get the same name, and the later one overwrites the file.
                String name = DateFormat.format("yyyyMMdd_kkmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
                // The camera's "data" extra is read as a Bitmap. It is written as a JPEG at
                // quality 100 into /sdcard/myImage/, and that folder is created first if it is
                // missing.
                Bitmap bitmap = (Bitmap) bundle.get("data");
                FileOutputStream out = null;
                File file = new File("/sdcard/myImage/");
                if (!file.exists()) {
                    file.mkdirs();
                }
                String path = "/sdcard/myImage/" + name;
                // The path is added before the write, so it stays in imagePaths even when the file
                // cannot be opened.
                imagePaths.add(path);
                try {
                    out = new FileOutputStream(path);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);// 把数据写入文件
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        out.flush();
                        out.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                // The captured bitmap always goes into the first slot, whatever currentIndex is.
                imageViews.get(0).setImageBitmap(bitmap);
            }
        }
    }
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // Replaces the list built in initView with the saved one. The result is null if
            // nothing was stored under "temp".
            imagePaths = savedInstanceState.getStringArrayList("temp");
            // 只有已保存图片且存在对应的ImageView时才恢复
            if (imagePaths != null && imageViews != null
                    && currentIndex < imagePaths.size() && currentIndex < imageViews.size()) {
                // The stored path string is parsed back into a Uri and decoded with
                // ImageUtils.getBitmapFromUri.
                imageViews.get(currentIndex).setImageBitmap(ImageUtils.getBitmapFromUri(getActivity(), Uri.parse(imagePaths.get(currentIndex))));
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Works with onViewStateRestored: the same "temp" key carries the path list across
        // recreation.
        outState.putStringArrayList("temp", imagePaths);
    }
}
