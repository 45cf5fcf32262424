/*
 * Lets the user rate each product of one order and sends the ratings. initView reads the order id,
 * builds the list over productItems and loads the order detail, whose goods fill productItems.
 * When the adapter asks to add a picture, the comment is kept in currentComment and storage
 * permission is checked through StoragePermissionHelper. A picked image is compressed off the main
 * thread and passed on to be saved. An uploaded URL fills the next empty image slot of
 * currentComment. submitComments posts every product's comment and finishes the activity on
 * success, and each request or task is stored in getRequestMap.
 */
package com.wellavik.yiqilai.order;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.wellavik.yiqilai.BaseFragment;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.constant.SysConstant;
import com.wellavik.yiqilai.data.model.Order;
import com.wellavik.yiqilai.data.model.OrderProduct;
import com.wellavik.yiqilai.data.source.remote.request.ProductCommentsParam;
import com.wellavik.yiqilai.data.source.remote.response.Status;
import com.wellavik.yiqilai.data.source.remote.response.global.UploadImageResponse;
import com.wellavik.yiqilai.data.source.remote.response.order.OrderDetailResponse;
import com.wellavik.yiqilai.order.adapter.OrderAppraiseAdapter;
import com.wellavik.yiqilai.utils.BitmapUtils;
import com.wellavik.yiqilai.utils.TaskExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;

import unnamed.ApiService;
import android.support.v7.widget.DividerItemDecoration;
import unnamed.RequestHandle;
import unnamed.ToastUtils;

/**
 * The class implements the adapter's listener so that setupRecyclerView can register this fragment
 * to receive add-picture requests.
 */
public class OrderAppraiseFragment extends BaseFragment implements OrderAppraiseAdapter.CommentsAddListener {



    @BindView(R.id.appraise_recycleview)
    RecyclerView mAppraiseRecyclerView;

    private OrderAppraiseAdapter adapter;
    private Order order;
    /**
     * The adapter is given this same list instance, so items appended here appear after
     * notifyDataSetChanged. Reassigning the field would cut it off from the adapter.
     */
    private List<OrderAppraiseAdapter.AppraiseItem> productItems
        = new ArrayList<>();


    private Long orderId;
    /**
     * Holds the comment that the next uploaded image URL is written into. onCommentsAdd sets it,
     * and the upload callback reads it.
     */
    private ProductCommentsParam.CommentsBean currentComment;



    public static OrderAppraiseFragment newInstance(Bundle args) {
        OrderAppraiseFragment fragment = new OrderAppraiseFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_appraise_product;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The saved state is read first because onSaveInstanceState writes orderId there, and that
        // copy is used when the fragment is recreated.
        if (savedInstanceState != null) {
            readArguments(savedInstanceState);
        } else {
            readArguments(getArguments());
        }
        // The list must be set up before the load starts, because bindOrderDetail calls
        // notifyDataSetChanged on the adapter.
        setupRecyclerView();
        loadOrderDetail();
    }

    @Override
    public void onResume() {
        super.onResume();
        // An OrderEvent of type 6 is posted on every resume, not only the first one.
        getEventBus().post(
            OrderEvent.create()
                .setType(6)
        );
    }


    private void loadOrderDetail() {
        showLoading();
        RequestHandle requestHandle = getApiService().loadOrderDetail(orderId,
            new ApiService.Callback2<OrderDetailResponse>() {
                @Override
                public void onSuccess(OrderDetailResponse response) {
                    bindOrderDetail(response);
                    hideLoading();
                }

                @Override
                public void onStatus(Status status) {
                    getToastHelper().show(status.getMsg());
                    hideLoading();
                }
            }
        );
        // The handle is stored under its own toString as the key, in the same way as every other
        // request and task in this class.
        getRequestMap().put(requestHandle.toString(), requestHandle);
    }


    private void bindOrderDetail(OrderDetailResponse response) {
        this.order = response.getOrder();
        // Items are added without clearing the list first, so each call adds one AppraiseItem per
        // product in the response.
        for (OrderProduct product : response.getGoodsList()) {
            productItems.add(new OrderAppraiseAdapter.AppraiseItem(product));
        }
        adapter.notifyDataSetChanged();
    }


    private void readArguments(Bundle args) {
        if (args != null) {
            // Bundle.getLong returns 0 when the key is missing. orderId is only left unset when
            // the bundle itself is null.
            this.orderId = args.getLong("orderId");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // initView reads the saved bundle instead of the arguments on recreation.
        outState.putLong("orderId", orderId);
    }


    private void setupRecyclerView() {
        // 初始化recycleview
        adapter = new OrderAppraiseAdapter(productItems);
        // A vertical linear layout with a vertical divider shows one product per row, separated by
        // lines.
        mAppraiseRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAppraiseRecyclerView.setAdapter(adapter);
        mAppraiseRecyclerView
            .addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        adapter.setCommentsAddListener(this);
    }



    @Override
    public void onCommentsAdd(ProductCommentsParam.CommentsBean comment) {
        // 如果是添加图片, 则需要先开始压缩
        // 再压缩完成后, 在上传
        currentComment = comment;
        // The picker is not opened here. The flow goes through StoragePermissionHelper, and
        // permission answers come back through onRequestPermissionsResult.
        StoragePermissionHelper.checkStoragePermission(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Neither requestCode nor resultCode is checked. Any result that carries a data Uri is
        // treated as a picked image.
        if (data != null && data.getData() != null ) {   // 选择图片
            showLoading();
            // Compression runs on a TaskExecutor. Its FutureTask is wrapped in a RequestHandle so
            // it sits in the same map as the network requests.
            FutureTask futureTask = new TaskExecutor().execute(new ImageCompressTask(data.getData()));
            getRequestMap().put(futureTask.toString(), new RequestHandle(futureTask));
        }
    }

    class ImageCompressTask extends TaskExecutor.TaskCallback {

        Uri imageUri;
        public ImageCompressTask(Uri dataUri) {
            this.imageUri = dataUri;
        }

        @Override
        protected Object compute() {
           // The return value is either a File or null. onSuccess casts whatever it receives to
           // File and passes it to onFileReady.
           return decodeAndCompress();
        }

        @Override
        protected void onSuccess(Object file) {
            onFileReady((File) file);
        }

        protected File decodeAndCompress() {
            File tmpFile = null;
            try {
                Bitmap bitmap = MediaStore.Images.Media
                    .getBitmap(getActivity().getContentResolver(), imageUri);
                // The bitmap is recycled only after the JPEG has been written. If decoding or
                // saving throws, the recycle step is skipped and tmpFile stays null.
                tmpFile = BitmapUtils.saveTempJpeg(bitmap);
                bitmap.recycle();
            } catch (Exception e) {
                // a null file is returned when the image can't be read
            }
            return tmpFile;
        }

        /**
         * dst is null when decodeAndCompress failed; then nothing is uploaded.
         */
        protected void onFileReady(File dst) {
            // Because onSuccess is overridden to redirect here, the TaskCallback base onSuccess is
            // called explicitly with the file.
            super.onSuccess(dst);
            hideLoading();
            if (dst == null) {
                getToastHelper().show("图片读取失败");
                return;
            }
            // The compressed file is passed to StoragePermissionHelper together with this
            // fragment.
            StoragePermissionHelper.saveWithPermission(OrderAppraiseFragment.this, dst);
        }

        @Override
        protected void onFailure() {
            super.onFailure();
            hideLoading();
        }
    }



    void openImagePicker() {
        final Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // Request code 1 starts the picker, but onActivityResult matches results by their data Uri
        // and not by this code.
        startActivityForResult(intent, 1);
    }



    void uploadCommentImage(File file) {
        // upload file
        showLoading();
        RequestHandle requestHandle = getApiService().uploadImage(file,
            SysConstant.UploadImageType.IMG_UPLOAD_FUN_TYPE_COMMENTS.name(),
            new ApiService.Callback2<UploadImageResponse>() {
                @Override
                public void onSuccess(UploadImageResponse response) {
                    ToastUtils.show("uploadImageFile success");

                    // The three slots are filled in order. For example, if image1 is already set,
                    // the URL goes into image2. When all three are set, the URL is dropped, but
                    // the list is still refreshed.
                    if (TextUtils.isEmpty(currentComment.getImage1())) {
                        currentComment.setImage1(response.getImageUrl());
                    } else if (TextUtils.isEmpty(currentComment.getImage2())) {
                        currentComment.setImage2(response.getImageUrl());
                    } else if (TextUtils.isEmpty(currentComment.getImage3())) {
                        currentComment.setImage3(response.getImageUrl());
                    }
                    // The whole list is refreshed because the position of currentComment's item is
                    // not known here.
                    adapter.notifyDataSetChanged();
                    hideLoading();
                }
                @Override
                public void onStatus(Status status) {
                    ToastUtils.show("uploadImageFile error");
                    hideLoading();
                }
            }
        );
        getRequestMap().put(requestHandle.toString(), requestHandle);
    }



    /**
     * Uses order.getMallId(), so nothing is sent until bindOrderDetail has run. It stops at the
     * first product with empty content, with no request sent. Products before that one already
     * have their goods ids written.
     */
    @OnClick(R.id.appraise_goods_commit)
    public void submitComments() {
        if (order == null) {
            return;
        }
        List<ProductCommentsParam.CommentsBean> comments
            = new ArrayList<>();
        ProductCommentsParam param = new ProductCommentsParam();
        param.setOrderId(String.valueOf(orderId));
        param.setMallId(String.valueOf(order.getMallId()));
        for (OrderAppraiseAdapter.AppraiseItem item : productItems) {
            // The ids are copied from the product on every submit, so the comment carries them
            // even if the adapter never set them.
            item.getComments().setGoodsId(String.valueOf(item.getProduct().getGoodsId()));
            item.getComments().setGoodsItemsId(String.valueOf(item.getProduct().getGoodsItemsId()));
            comments.add(item.getComments());
            // The check runs after the comment is added. When it fails, the partly built list and
            // param are thrown away.
            if (TextUtils.isEmpty(item.getComments().getContent())) {
                getToastHelper().show("请填写评价内容");
                return;
            }
        }
        param.setComments(comments);
        showLoading();
        RequestHandle requestHandle = getApiService().submitProductComment(param,
            new ApiService.Callback2<Status>() {
                @Override
                public void onSuccess(Status status) {
                    ToastUtils.show("submitCommends Success");
                    getToastHelper().show("评论成功");
                    // The type 10 event is posted before the hosting activity is asked to finish.
                    // hideLoading runs after that request.
                    getEventBus().post(OrderEvent.create().setType(10));
                    getActivity().finish();
                    hideLoading();
                }

                @Override
                public void onStatus(Status status) {
                    ToastUtils.show("submitCommends Error");
                    getToastHelper().show(status.getMsg());
                    hideLoading();
                }
            }
        );
        getRequestMap().put(requestHandle.toString(), requestHandle);
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are passed on to StoragePermissionHelper together with this fragment, so the
        // permission flow started in onCommentsAdd can continue once the user answers.
        StoragePermissionHelper.onRequestPermissionsResult(
            this, requestCode, grantResults);
    }



}
