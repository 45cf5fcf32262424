/*
 * Collects an authentication application: name, code, home address, ID number, bank, branch
 * address, branch and card number. initView fills the fields, hides some of them for certain user
 * types, builds the bank popup, then loads the bank list and the region list; if either load
 * fails, the activity is finished. The two address views share one AddressPicker, and its result
 * goes to whichever view last set pickTargetId; the bank field opens a popup list. onNextClick
 * asks the server about the code: a valid invitation moves on to ChooseServiceFragment, and
 * otherwise an auth-code request is sent and refreshUserDetail moves forward or back. The user
 * type decides whether the whole form is validated and sent, or only the code.
 */
package com.wellavik.yiqilai.identifyApply;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.AddressPicker;

import com.cengalabs.flatui.views.FlatEditText;
import com.mobsandgeeks.saripaar.annotation.CreditCard;
import com.wellavik.yiqilai.BaseFragment;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.data.model.BankInfo;
import com.wellavik.yiqilai.data.model.User;
import com.wellavik.yiqilai.data.source.remote.request.AuthToVkeParam;
import com.wellavik.yiqilai.data.source.remote.response.Status;
import com.wellavik.yiqilai.data.source.remote.response.address.AllRegionListResponse;
import com.wellavik.yiqilai.data.source.remote.response.user.UserDetailResponse;
import com.wellavik.yiqilai.data.source.remote.response.vAuth.AuthCodeInvitionCheckResponse;
import com.wellavik.yiqilai.data.source.remote.response.vAuth.AuthCodeResponse;
import com.wellavik.yiqilai.data.source.remote.response.vAuth.BankListResponse;
import com.wellavik.yiqilai.utils.SpanUtils;
import com.wellavik.yiqilai.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import unnamed.ApiService;
import unnamed.BankAdapter;
import unnamed.RequestHandle;
import unnamed.ToastUtils;
import unnamed.UserManager;
import unnamed.OnItemChildClickListener;

/**
 * Serves as the click listener for the two address views and the bank field, which initView
 * registers; the next button is wired by the view binder instead.
 */
public class IdentifyApplyFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.next_btn)
    Button next_btn;
    @BindView(R.id.bank_antance)
    TextView bankNotice;
    @BindView(R.id.real_name)
    FlatEditText real_name;
    @BindView(R.id.ca_coder)
    FlatEditText ca_coder;
    @BindView(R.id.ca_address)
    TextView ca_address;
    @BindView(R.id.ca_ID_number)
    FlatEditText ca_ID_number;
    @CreditCard
    @BindView(R.id.add_new_card)
    FlatEditText add_new_card;
    @BindView(R.id.ca_new_bank_carder)
    FlatEditText ca_new_bank_carder;
    @BindView(R.id.ca_bank_address)
    TextView ca_bank_address;
    @BindView(R.id.ca_open_bank)
    FlatEditText ca_open_bank;
    private AddressPicker addressPicker;
    /**
     * Id of the address view that last opened the picker; the pick listener writes its text only
     * to that view.
     */
    private int pickTargetId;
    /**
     * Filled from the "codeValue" argument; it is "" when the key is absent.
     */
    private String code;
    /**
     * One instance is reused across clicks; each full submit overwrites its fields before it is
     * sent or passed on.
     */
    private AuthToVkeParam authParam = new AuthToVkeParam();

    @BindView(R.id.bank_select_layout)
    ViewGroup bank_select_layout;

    @BindView(R.id.v_customer)
    LinearLayout v_customer;
    private String userTypeId;
    /**
     * Holds the flag from the last invitation check made in the full-form branch.
     */
    private Boolean invitationValid;

    private PopupWindow bankPopup = null;
    private BankAdapter bankListAdapter = null;

    /**
     * The same list instance is given to BankAdapter, so clearing and refilling it followed by
     * notifyDataSetChanged updates the popup.
     */
    private  List<BankInfo> bankList = new ArrayList<>();



    /**
     * The code is stored under "codeValue", the key readArguments reads back.
     */
    public static IdentifyApplyFragment newInstance(String codeValue) {
        IdentifyApplyFragment fragment = new IdentifyApplyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("codeValue",codeValue);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.ca_fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // userTypeId is read once, here. If it is null, hidden-field rules are skipped and
        // onNextClick does nothing at all.
        userTypeId = UserManager.getInstance().getUserDetail().getUsertypeId();
        // Expects arguments set by newInstance; getString with a default gives "" when the key is
        // missing.
        readArguments(getArguments());

        real_name.setText(UserManager.getInstance().getUserDetail().getRealName());
        // The trimmed notice text is passed to SpanUtils.colorRed with range 0 to 3, and the
        // result replaces it.
        bankNotice.setText(SpanUtils.colorRed(bankNotice.getText().toString().trim(), 0, 3));
        ca_bank_address.setOnClickListener(this);
        ca_address.setOnClickListener(this);
        ca_new_bank_carder.setOnClickListener(this);

        // A null code and an empty code both leave the field empty; any other value prefills it.
        if (code == null ){
            ca_coder.setText("");
        }else if (code.equals("")){
            ca_coder.setText("");
        }else {
            ca_coder.setText(code);
        }
        if (userTypeId != null){
            // For these three user types, the customer section, the name field and the bank notice
            // are hidden.
            if (userTypeId.equals(User.UserType.VKE.getId()) || userTypeId.equals(User.UserType.MENGKE.getId()) || userTypeId.equals(User.UserType.DEALER.getId())){
                v_customer.setVisibility(View.GONE);
                real_name.setVisibility(View.GONE);
                bankNotice.setVisibility(View.GONE);
            }
        }

        // initBankPopup must run first because the bank list callback calls notifyDataSetChanged
        // on bankListAdapter, which is created there.
        initBankPopup();
        loadBankList();

        // addressPicker stays null until this load succeeds, so until then a tap on an address
        // view only records the target.
        loadRegions();
    }

    private void readArguments(Bundle bundle) {
        code = bundle.getString("codeValue","");

    }

    private void loadBankList(){
        showLoading();
        RequestHandle requestHandle = getApiService().loadBankList(new ApiService.Callback2<BankListResponse>() {
            @Override
            public void onSuccess(BankListResponse response) {
                // Replaces the contents instead of assigning a new list, because the adapter holds
                // this exact instance.
                bankList.clear();
                bankList.addAll(response.getBankNameList());
                bankListAdapter.notifyDataSetChanged();
                hideLoading();
            }

            @Override
            public void onStatus(Status status) {
                hideLoading();
                getToastHelper().show(status.getMsg());
                // Without the bank list the form cannot be completed, so a failure closes the
                // whole activity.
                getActivity().finish();
            }
        });
        // As with every request here, the handle is kept in the map from getRequestMap under its
        // toString key.
        getRequestMap().put(requestHandle.toString(), requestHandle);
    }

    @OnClick(R.id.next_btn)
    void onNextClick(){
        // 判断用户角色，跳转不同界面
        if (userTypeId != null){
            // Ids "1" and "5" go through full validation, and the form is copied into authParam
            // before the check; invalid input stops here after validateInput shows its toast.
            if (userTypeId.equals("1") || userTypeId.equals("5")){
                if (validateInput()) {//验证输入内容
                    authParam.setStringcode(ca_coder.getText().toString());
                    authParam.setRealname(real_name.getText().toString());
                    authParam.setIdcard(ca_ID_number.getText().toString());
                    authParam.setBank(ca_new_bank_carder.getText().toString());
                    authParam.setBankcard(add_new_card.getText().toString());
                    authParam.setOpenbank(ca_open_bank.getText().toString());
                    authParam.setDistrict(ca_bank_address.getText().toString());
                    authParam.setLivedistrict(ca_address.getText().toString());

                    RequestHandle checkHandle = getApiService().checkAuthCodeInvitation(ca_coder.getText().toString(), new ApiService.Callback2<AuthCodeInvitionCheckResponse>() {
                        @Override
                        public void onSuccess(AuthCodeInvitionCheckResponse response) {
                            // A true flag passes the filled authParam to ChooseServiceFragment; a
                            // false flag submits the same fields as a map through requestAuthCode.
                            invitationValid = response.isFlag();
                            if (invitationValid){
                                showFragment(ChooseServiceFragment.newInstance(authParam),"ChooseServiceFragment",false);
                            }else {
                                showLoading();
                                RequestHandle requestHandle = getApiService().requestAuthCode(UiUtils.toMap(authParam), new ApiService.Callback2<AuthCodeResponse>() {
                                    @Override
                                    public void onSuccess(AuthCodeResponse response) {

                                        // With the constant first, a null code falls into the else
                                        // branch instead of throwing.
                                        if ("0000".equals(response.getCode())){
                                            Toast.makeText(getActivity(),"成功",Toast.LENGTH_SHORT).show();
                                            // Loading stays visible through refreshUserDetail(0),
                                            // which hides it and moves on to
                                            // PostIDCardPhotoFragment once the user detail
                                            // returns.
                                            getEventBus().post(IdentifyEvent.create().withStep(2));//发送状态
                                            refreshUserDetail(0);//用户刷新，并跳到下一步
                                        }else {
                                            hideLoading();
                                            Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onStatus(Status status) {
                                        hideLoading();
                                        Toast.makeText(getActivity(),"失败",Toast.LENGTH_SHORT).show();
                                    }
                                });
                                getRequestMap().put(requestHandle.toString(), requestHandle);
                            }
                        }

                        @Override
                        public void onStatus(Status status) {
                            hideLoading();
                            Toast.makeText(getActivity(),status.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    });
                    getRequestMap().put(checkHandle.toString(), checkHandle);

                }

            } else {

                // Other user types send only the code. A true flag stores just the code in
                // authParam and moves on; a false flag goes to sendAuthCode.
                RequestHandle checkHandle = getApiService().checkAuthCodeInvitation(ca_coder.getText().toString(), new ApiService.Callback2<AuthCodeInvitionCheckResponse>() {
                    @Override
                    public void onSuccess(AuthCodeInvitionCheckResponse response) {
                        if (response.isFlag() == true){
                            authParam.setStringcode(ca_coder.getText().toString());
                            showFragment(ChooseServiceFragment.newInstance(authParam),"ChooseServiceFragment",false);
                        }else {
                            sendAuthCode();
                        }
                    }

                    @Override
                    public void onStatus(Status status) {
                        Toast.makeText(getActivity(),status.getMsg(),Toast.LENGTH_SHORT).show();
                    }
                });
                getRequestMap().put(checkHandle.toString(), checkHandle);

            }
        }

    }

    /**
     * Checks run in a fixed order and only the first failure is shown; it returns true only when
     * every check passes. Emptiness checks come before format checks, so an ID of "12345" passes
     * the empty check and then fails isIdCardValid. The ID is trimmed before its format check but
     * the card number is not, so a card ending in a space fails isBankCardValid.
     */
    private boolean validateInput() {

        if (real_name.getText().toString() == null || real_name.getText().toString().equals("")) {
            Toast.makeText(getActivity(), "请输入用户名", Toast.LENGTH_SHORT).show();

        } else if (ca_coder.getText().toString().equals("") || ca_coder.getText().toString() == null) {
            Toast.makeText(getActivity(), "请输入认证码", Toast.LENGTH_SHORT).show();
        } else if (real_name.getText().toString() == null || real_name.getText().toString().equals("")) {
            Toast.makeText(getActivity(), "请输入用户名", Toast.LENGTH_SHORT).show();
        } else if (ca_address.getText().toString().equals("") || ca_address.getText().toString() == null){
            Toast.makeText(getActivity(), "请选详细地址", Toast.LENGTH_SHORT).show();
        } else if (ca_ID_number.getText().toString().equals("") || ca_ID_number.getText().toString() == null){
            Toast.makeText(getActivity(), "请输入证件号", Toast.LENGTH_SHORT).show();
        } else if (ca_new_bank_carder.getText().toString() == null || ca_new_bank_carder.getText().toString().equals("")){
            Toast.makeText(getActivity(), "请输入所属银行", Toast.LENGTH_SHORT).show();
        } else if (ca_bank_address.getText().toString().equals("") || ca_bank_address.getText().toString() == null){
            Toast.makeText(getActivity(), "请选中所在银行省市区", Toast.LENGTH_SHORT).show();
        } else if (ca_open_bank.getText().toString().equals("") || ca_open_bank.getText().toString() == null){
            Toast.makeText(getActivity(), "请输入开户行", Toast.LENGTH_SHORT).show();
        } else if (add_new_card.getText().toString().equals("") || add_new_card.getText().toString() == null){
            Toast.makeText(getActivity(), "请输入卡号", Toast.LENGTH_SHORT).show();
        } else if (!isIdCardValid(ca_ID_number.getText().toString().trim())){
            Toast.makeText(getActivity(), "请输入身份证号有误", Toast.LENGTH_SHORT).show();
        } else if (!isBankCardValid(add_new_card.getText().toString())){
            Toast.makeText(getActivity(), "银行卡号有误", Toast.LENGTH_SHORT).show();
        } else {
            return true;
        }
    return false;
    }

    private void sendAuthCode() {
        showLoading();
        // The code goes with an empty second argument; on "0000", refreshUserDetail(1) refreshes
        // the user and then goes back.
        RequestHandle requestHandle = getApiService().loadAuthCode(ca_coder.getText().toString(), "",
                new ApiService.Callback2<AuthCodeResponse>() {
                    @Override
                    public void onSuccess(AuthCodeResponse response) {
                        if (response.getCode().equals("0000")){
                            Toast.makeText(getActivity(),"成功",Toast.LENGTH_SHORT).show();
                            refreshUserDetail(1);
                        }else {
                            hideLoading();
                            Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onStatus(Status status) {
                        getToastHelper().show(status.getMsg());
                        hideLoading();
                    }
                });
        getRequestMap().put(requestHandle.toString(), requestHandle);
    }

    /**
     * step 0 moves on to PostIDCardPhotoFragment, and step 1 goes back. On success any other value
     * does nothing and does not hide the loading indicator; a failure hides it.
     */
    private void refreshUserDetail(int step) {

        // step is captured by the callback, and the loading shown by the caller stays up until one
        // of the two callbacks runs.
        RequestHandle requestHandle = getApiService().loadUserDetail(new ApiService.Callback2<UserDetailResponse>() {
            @Override
            public void onSuccess(UserDetailResponse response) {

                // Two separate checks rather than else-if; at most one of them can match.
                if (step == 0){
                    hideLoading();
                    Toast.makeText(getActivity(),"用户刷新成功",Toast.LENGTH_SHORT).show();
                    showFragment(PostIDCardPhotoFragment.newInstance(),"PostIDCardPhotoFragment",false);
                }
                if (step == 1){
                    hideLoading();
                    Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                    getActivity().onBackPressed();
                }

            }

            @Override
            public void onStatus(Status status) {
                hideLoading();
                Toast.makeText(getActivity(), status.getMsg(), Toast.LENGTH_SHORT).show();
            }
        });
        getRequestMap().put(requestHandle.toString(), requestHandle);
    }

    private void loadRegions() {
        showLoading();
        RequestHandle requestHandle = getApiService().loadAllRegions(new ApiService.Callback2<AllRegionListResponse>() {
            @Override
            public void onSuccess(AllRegionListResponse response) {
                showAddressPicker(response);
                hideLoading();
            }

            @Override
            public void onStatus(Status status) {
                hideLoading();
                ToastUtils.show(status.getMsg());
                // As with the bank list, the form needs the regions, so a failure finishes the
                // activity.
                getActivity().finish();
            }
        });
        getRequestMap().put(requestHandle.toString(), requestHandle);
    }

    public void showAddressPicker(AllRegionListResponse response) {
        // The picker is built from the loaded province list and reused for both address views.
        addressPicker = new AddressPicker(getActivity(), response.getProvinceList());
        addressPicker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
            @Override
            public void onAddressPicked(AddressPicker.Province province, AddressPicker.City city, AddressPicker.County county) {
                String provinceText = province.getAreaName();
                String cityText = city.getAreaName();
                String countyText = county.getAreaName();
                // A city or county named "无" becomes empty but its separator stays, so province P
                // with both named "无" yields "P  " with two trailing spaces.
                cityText = cityText.equals("无") ? "" : cityText;
                countyText = countyText.equals("无") ? "" : countyText;

                // Only the view whose click set pickTargetId receives the text; the other keeps
                // its value.
                if (pickTargetId == R.id.ca_bank_address) {
                    ca_bank_address.setText(provinceText + " " + cityText + " " + countyText);
                }
                if (pickTargetId == R.id.ca_address) {
                    ca_address.setText(provinceText + " " + cityText + " " + countyText);
                }

            }
        });
    }

    /**
     * Accepts three forms: 16 to 19 digits in a row; 6 digits, a dash or space, then 10 to 13
     * digits; or groups of 4, 4, 4 and 4 to 7 digits. Each separator is matched on its own, so
     * "1234-5678 1234-5678" passes the third form.
     */
    public static boolean isBankCardValid(String idNumber) {
        String idNum15 = "^\\d{16,19}$|"
                + "^\\d{6}[- ]\\d{10,13}$|" + "^\\d{4}[- ]\\d{4}[- ]\\d{4}[- ]\\d{4,7}$";
        Pattern p_id15 = Pattern.compile(idNum15);
        return p_id15.matcher(idNumber).matches();
    }

    /**
     * Two forms are accepted. The 18-char form is 6 digits, a 4-digit year not starting with 0,
     * then MM, DD, 3 digits and a check character, a digit or X. The 15-char form is 8 digits,
     * then MM, DD and 3 digits.
     * Month and day are only range-matched by pattern (month 00 to 12, day up to 31) and are not
     * checked against the calendar.
     */
    public static boolean isIdCardValid(String idNumber) {

        //判断是15位身份证还是18位身份证
        String idNum18 = "^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}[\\dXx]$";
        String idNum15 = "^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$";

        Pattern p_id18 = Pattern.compile(idNum18);

        Pattern p_id15 = Pattern.compile(idNum15);

        // The 18-char form is tried first; its check character also accepts a lowercase x.
        return p_id18.matcher(idNumber).matches() || p_id15.matcher(idNumber).matches();
    }

    @Override
    public void onClick(View v) {
        // Each address case sets pickTargetId before showing the picker, so the result lands in
        // the view that was tapped.
        switch (v.getId()) {
            case R.id.ca_bank_address:
                pickTargetId = R.id.ca_bank_address;
                // Opens the picker only once regions have loaded and it is not already open.
                if (addressPicker != null && !addressPicker.isShowing()) {
                    addressPicker.show();
                }
                break;
            case R.id.ca_address:
                pickTargetId = R.id.ca_address;
                if (addressPicker != null && !addressPicker.isShowing()) {
                    addressPicker.show();
                }
                break;
            case R.id.ca_new_bank_carder:
                showBankPopup();
                break;


        }
    }

    /**
     * Does nothing before initBankPopup has run or while the popup is open; otherwise it drops
     * down under bank_select_layout.
     */
    private void showBankPopup(){
        if (bankPopup != null){
            if (!bankPopup.isShowing()){
                bankPopup.showAsDropDown(bank_select_layout);
            }
        }
    }

    private void dismissBankPopup(){
        if (bankPopup != null){
            if (bankPopup.isShowing()){
                bankPopup.dismiss();
            }
        }
    }

    /**
     * Inflates the bank list layout and wraps bankList in the adapter. Tapping a row copies that
     * bank's name into the bank field and closes the popup.
     */
    private void initBankPopup(){
        View view = getActivity().getLayoutInflater().inflate(R.layout.banklist_dialog,null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycleview_banklist);

        bankListAdapter = new BankAdapter(bankList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(bankListAdapter);
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // position indexes bankList directly, which holds because the adapter shows that
                // same list.
                ca_new_bank_carder.setText(bankList.get(position).getBankName());
                dismissBankPopup();
            }
        });

        // The last argument makes the popup focusable, so it takes touches and the back key while
        // it is open.
        bankPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        Drawable drawable = UiUtils.getDrawable(getContext(), R.drawable.transparent);
        // The background drawable together with setOutsideTouchable lets a tap outside close the
        // popup.
        bankPopup.setBackgroundDrawable(drawable);
        bankPopup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false hands every touch on to the popup's normal handling.
                return false;
            }
        });
        bankPopup.setOutsideTouchable(true);

        bankPopup.setAnimationStyle(android.R.style.Animation_Dialog);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again, it posts a step 1 event with the title
        // under the "title" key.
        if (!hidden) {
            IdentifyEvent event = IdentifyEvent.create().withStep(1);
            Bundle bundle = new Bundle();
            bundle.putString("title","认证申请");
            event.setBundle(bundle);
            getEventBus().post(event);
        }
    }
}
