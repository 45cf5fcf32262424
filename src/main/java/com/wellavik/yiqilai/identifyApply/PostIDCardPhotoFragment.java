/*
 * A fragment that collects three card photos (ID card front, ID card back, bank card front) and
 * submits their uploaded URLs together. A click on a slot records it in currentSide and runs the
 * camera-permission check, which opens a content picker under request code 1. A result with a Uri
 * (code 1) or a bitmap extra (code 2) is compressed to a JPEG file by an ImageCompressTask and
 * then uploaded. The returned URL is stored as the tag of that slot's ImageView and displayed
 * there. An IdentifyEvent of type 4 sends the three stored URLs. Every pending request or task
 * handle is kept in getRequestMap keyed by its toString.
 */
package com.wellavik.yiqilai.identifyApply;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.wellavik.yiqilai.BaseFragment;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.constant.SysConstant;
import com.wellavik.yiqilai.data.source.remote.response.Status;
import com.wellavik.yiqilai.data.source.remote.response.global.UploadImageResponse;
import com.wellavik.yiqilai.utils.BitmapUtils;
import com.wellavik.yiqilai.utils.TaskExecutor;

import java.io.File;
import java.util.concurrent.FutureTask;

import unnamed.ApiService;
import unnamed.EventCallback;
import unnamed.PermissionRequest;
import unnamed.RequestHandle;
import unnamed.ToastUtils;

public class PostIDCardPhotoFragment extends BaseFragment implements View.OnClickListener {

  /**
   * After an upload succeeds, the tags of these first three views hold the uploaded image URLs.
   * submitPhotos reads those tags.
   */
  @BindView(R.id.id_card_front) ImageView mImageViewIDCardFront;
  @BindView(R.id.id_card_back) ImageView mImageViewIDCardBack;
  @BindView(R.id.bank_card_front) ImageView mImageViewBankCardFront;
  @BindView(R.id.image_selecte_idcard_front) ImageView mImageViewSelectedIDCardFront;
  @BindView(R.id.image_selecte_idcard_back) ImageView mImageViewSelectedIDCardBack;
  @BindView(R.id.image_selecte_bankcard_front) ImageView mImageViewSelectedBankCardFront;
  /**
   * These three tip views stay as laid out until their slot's upload succeeds, then they become
   * VISIBLE.
   */
  @BindView(R.id.image_idcard_front_fill) ImageView mImageViewFillIDCardFrontTip;
  @BindView(R.id.image_idcard_back_fill) ImageView mImageViewFillIDCardBackTip;
  @BindView(R.id.image_bank_front_fill) ImageView mImageViewFillBankCardFrontTip;

  /**
   * Each camera layout is set to GONE once its slot has an uploaded image.
   */
  @BindView(R.id.camera_idcardfront_layout) View mLayoutCameraIDCardFront;
  @BindView(R.id.camera_idcardback_layout) View mLayoutCameraIDCardBack;
  @BindView(R.id.camera_bankcardfront_layout) View mLayoutCameraBankCardFront;

  /**
   * Slot that the next chosen photo fills. It is set on click; each ImageCompressTask keeps the slot
   * current when its photo arrived, and the upload result goes to that slot.
   */
  private CardSide currentSide = CardSide.NONE;

  @Override
  protected Integer getLayoutId() {
    return R.layout.post_img_to_server;
  }

  public static PostIDCardPhotoFragment newInstance() {
    return new PostIDCardPhotoFragment();
  }

  @Override
  protected void initView(View view, Bundle args) {
    // Only the three "selected" views get this fragment as click listener, and onClick handles
    // exactly their ids.
    mImageViewSelectedIDCardFront.setOnClickListener(this);
    mImageViewSelectedIDCardBack.setOnClickListener(this);
    mImageViewSelectedBankCardFront.setOnClickListener(this);
    subscribeEvent(IdentifyEvent.class, new EventCallback<IdentifyEvent>() {
      @Override public void call(IdentifyEvent event) {
        // Type 4 is the only event type acted on here. This fragment itself posts types 1 and 3.
        if (event.getType() == 4) {

          submitPhotos();
        }
      }
    });
  }

  /**
   * onResume posts the title (step 1) and showButton=true (step 3). onPause posts
   * showButton=false, so the flag follows the fragment's visible lifetime.
   */
  @Override public void onResume() {
    super.onResume();
    postUploadTitle();

    postButtonVisibility(true);
  }

  private void postButtonVisibility(boolean showButton) {
    // Listeners receive step 3 with the boolean under the key "showButton".
    IdentifyEvent event = IdentifyEvent.create().withStep(3);
    Bundle args = new Bundle();
    args.putBoolean("showButton", showButton);
    event.setBundle(args);
    getEventBus().post(event);
  }

  @Override public void onPause() {
    super.onPause();
    postButtonVisibility(false);
  }

  /**
   * Each tag is non-null only after that slot's upload succeeded, so all three photos must be
   * uploaded before anything is sent. The tags are cast to String.
   */
  private void submitPhotos() {
    if (mImageViewIDCardFront.getTag() != null
        && mImageViewIDCardBack.getTag() != null
        && mImageViewBankCardFront.getTag() != null) {
      showLoading();
      // On success the server message is toasted and the fragment backs out of its activity.
      // onStatus instead toasts status.toString() and stays on the screen.
      RequestHandle handle = getApiService().uploadIdCard((String) mImageViewIDCardFront.getTag(),
          (String) mImageViewIDCardBack.getTag(), (String) mImageViewBankCardFront.getTag(),
          new ApiService.Callback2<Status>() {
            @Override public void onSuccess(Status status) {
              handleResult(status);
            }

            public void handleResult(Status status) {
              Toast.makeText(getActivity(), status.getMsg(), Toast.LENGTH_SHORT).show();
              hideLoading();
              getActivity().onBackPressed();
            }

            @Override public void onStatus(Status status) {
              Toast.makeText(getActivity(), status.toString(), Toast.LENGTH_SHORT).show();
              hideLoading();
            }
          });

      // The handle is stored so that the pending call is tracked like the compress tasks below.
      getRequestMap().put(handle.toString(), handle);
    } else {
      Toast.makeText(getActivity(), "请选择3张图片，图片少于3张", Toast.LENGTH_SHORT).show();
    }
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // When data is null, no request code is handled and no loading indicator is shown.
    if (null != data) {
      switch (requestCode) {
        // Code 1 matches the request code used in openImagePicker. The picked image arrives as a
        // Uri.
        case 1:
          Uri uri = data.getData();

          showLoading();
          // The task reads currentSide as it is constructed here, which ties this photo to the
          // slot that was last clicked.
          FutureTask task = new TaskExecutor().execute(new ImageCompressTask(uri));
          getRequestMap().put(task.toString(), new RequestHandle(task));
          break;

        // Code 2 expects a Bitmap under the "data" extra. A missing bundle is skipped without
        // showing loading.
        case 2:
          Bundle bundle = data.getExtras();
          if (null != bundle) {
            Bitmap bmp = (Bitmap) bundle.get("data");

            // Compress the returned bitmap in the background, then upload it
            showLoading();
            FutureTask task1 = new TaskExecutor().execute(new ImageCompressTask(bmp));
            getRequestMap().put(task1.toString(), new RequestHandle(task1));
          }
          break;
      }
    }
  }

  /**
   * Each case sets the slot before the permission check, so the picker result is routed to that
   * slot.
   */
  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.image_selecte_idcard_front:
        currentSide = CardSide.IDCARD_FRONT;

        CameraPermissions.openImagePickerWithCheck(this);
        break;
      case R.id.image_selecte_idcard_back:

        currentSide = CardSide.IDCARD_BACK;
        CameraPermissions.openImagePickerWithCheck(this);
        break;
      case R.id.image_selecte_bankcard_front:
        currentSide = CardSide.BANKCARD_FRONT;
        CameraPermissions.openImagePickerWithCheck(this);
        break;
    }
  }

  /**
   * Request code 1 must stay in step with case 1 of onActivityResult.
   */
  void openImagePicker() {
    Intent intent = new Intent();
    intent.setType("image/*"); // 设置文件类型
    intent.setAction(Intent.ACTION_GET_CONTENT);
    startActivityForResult(intent, 1);
  }

  /**
   * A toast is shown and the request is retried at once, without waiting for the user.
   */
  void onShowRationale(final PermissionRequest request) {
    ToastUtils.show("OnShowRationale");

    request.proceed();
  }

  /**
   * NONE is the starting value, before any slot is clicked.
   */
  enum CardSide {
    NONE,
    IDCARD_FRONT, IDCARD_BACK,
    BANKCARD_FRONT
  }

  /**
   * side is final so the callback can use it. A call with NONE only hides loading on success,
   * because no case below matches it.
   */
  private void uploadIdCardImage(File file, final CardSide side) {

    showLoading();

    RequestHandle handle =
        getApiService().uploadImage(file, SysConstant.UploadImageType.IMG_UPLOAD_FUN_TYPE_V_AUTH.name(),
            new ApiService.Callback2<UploadImageResponse>() {
              @Override public void onSuccess(UploadImageResponse data) {
                hideLoading();

                switch (side) {
                  case IDCARD_FRONT:
                    mImageViewIDCardFront.setTag(data.getImageUrl());
                    mImageViewFillIDCardFrontTip.setVisibility(View.VISIBLE);
                    mLayoutCameraIDCardFront.setVisibility(View.GONE);
                    getImageLoader().display(mImageViewIDCardFront, data.getImageUrl(), null);
                    break;
                  case IDCARD_BACK:
                    mImageViewIDCardBack.setTag(data.getImageUrl());
                    mImageViewFillIDCardBackTip.setVisibility(View.VISIBLE);
                    mLayoutCameraIDCardBack.setVisibility(View.GONE);
                    getImageLoader().display(mImageViewIDCardBack, data.getImageUrl(), null);
                    break;
                  case BANKCARD_FRONT:
                    mImageViewFillBankCardFrontTip.setVisibility(View.VISIBLE);
                    mLayoutCameraBankCardFront.setVisibility(View.GONE);
                    mImageViewBankCardFront.setTag(data.getImageUrl());
                    getImageLoader().display(mImageViewBankCardFront, data.getImageUrl(), null);
                    break;
                }
              }

              // A failed upload leaves the slot's tag and views as they were.
              @Override public void onStatus(Status status) {
                getToastHelper().show(status.getMsg());
                hideLoading();
              }
            });

    getRequestMap().put(handle.toString(), handle);
  }

  /**
   * Listeners receive step 1 with the screen title under the key "title".
   */
  private void postUploadTitle() {
    // Post current step
    IdentifyEvent event = IdentifyEvent.create().withStep(1);
    Bundle args = new Bundle();
    args.putString("title", "上传身份证");
    event.setBundle(args);
    getEventBus().post(event);
  }

  /**
   * compute produces the JPEG file, and onSuccess or onFailure reports back to the fragment.
   */
  class ImageCompressTask extends TaskExecutor.TaskCallback<File> {
    Uri uri;
    /**
     * The field is set once, at construction, so a later click that changes currentSide does not
     * redirect a photo already in progress.
     */
    final CardSide side = currentSide;

    private ImageCompressTask(Bitmap bitmap) {
      this.bitmap = bitmap;
    }

    Bitmap bitmap;

    public ImageCompressTask(Uri uri) {
      this.uri = uri;
    }

    @Override protected File compute() {
      return compressToFile();
    }

    /**
     * A Uri is decoded through the content resolver only when no bitmap was given. Any exception
     * is swallowed, and the method returns whatever file was saved before it, or null. The bitmap
     * is recycled after saving, so it cannot be used again.
     */
    protected File compressToFile() {
      File file = null;
      try {
        if (null == bitmap) {
          bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
        }
        file = BitmapUtils.saveTempJpeg(bitmap);
        bitmap.recycle();
      } catch (Exception e) {
      }
      return file;
    }

    @Override protected void onSuccess(File file) {
      onImageReady(file);
    }

    /**
     * Progress is hidden before the upload starts, and the upload then shows its own. A photo that
     * could not be read or saved (null file) is not uploaded.
     */
    protected void onImageReady(File file) {
      // The superclass handling runs first, then loading is hidden before the upload shows its own
      // indicator.
      super.onSuccess(file);
      hideLoading();
      if (file == null) {
        getToastHelper().show("图片读取失败");
        return;
      }

      uploadIdCardImage(file, side);
    }

    /**
     * A task failure only hides loading. No message is shown and no upload starts.
     */
    @Override protected void onFailure() {
      super.onFailure();
      hideLoading();
    }
  }

  /**
   * CameraPermissions opens the picker only for request code 0 with the permission granted.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    // Delegate the permission handling to CameraPermissions
    CameraPermissions.handlePermissionResult(this, requestCode, grantResults);
  }
}
