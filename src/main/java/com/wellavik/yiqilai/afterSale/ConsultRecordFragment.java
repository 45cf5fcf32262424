/*
 * Shows the negotiation log of one after-sale case as a list, newest record first. newInstance
 * stores the case id in the arguments. initView sets the title and back action, reads the id,
 * builds an empty adapter and then requests the log. The success callback sorts the returned list
 * by add time and hands it to the adapter. Both callbacks hide the loading indicator shown before
 * the request.
 */
package com.wellavik.yiqilai.afterSale;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.BaseFragment;
import com.wellavik.yiqilai.data.model.AfterSalesLog;
import com.wellavik.yiqilai.data.source.remote.response.Status;
import com.wellavik.yiqilai.data.source.remote.response.afterSale.AfterSalesLogResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import unnamed.ApiService;
import unnamed.AfterSalesLogAdapter;
import unnamed.RequestHandle;

public class ConsultRecordFragment extends BaseFragment {
    @BindView(R.id.consultation_record_recyclview)
    RecyclerView recyclerView;
    @BindView(R.id.my_title_bar_title)
    TextView my_title_bar_title;
    @BindView(R.id.title_back_lay)
    LinearLayout title_back_lay;

    /**
     * Read in initView from the arguments that newInstance sets, so each instance keeps its own id.
     */
    private long afterSaleId;
    private AfterSalesLogAdapter adapter;
    /**
     * Use this factory rather than the constructor, because initView reads the id from the
     * arguments set here under the key afterSaleId.
     */
    public static ConsultRecordFragment newInstance(long afterSaleId) {
        ConsultRecordFragment fragment = new ConsultRecordFragment();
        Bundle args = new Bundle();
        args.putLong("afterSaleId", afterSaleId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.consultation_record_fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        my_title_bar_title.setText("协商记录");
        title_back_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                (activity).onBackPressed();
            }
        });
        afterSaleId = getArguments().getLong("afterSaleId");
        // The adapter must exist before the request is sent, because the success callback calls
        // setNewData on it.
        initRecyclerView();
        loadConsultRecords();
    }

    private void initRecyclerView() {
        // Starts with an empty list; the records arrive later through setNewData.
        adapter = new AfterSalesLogAdapter(R.layout.consultation_record_item, new ArrayList<AfterSalesLog>());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * Scratch fields written by the comparator during sorting; they hold the parsed times of the
     * last pair compared.
     */
    long lastAddTime;
    long currentAddTime;

    private void loadConsultRecords() {
        showLoading();
        RequestHandle requestHandle = getApiService().loadAfterSalesLog(afterSaleId, new ApiService.Callback2<AfterSalesLogResponse>() {
            @Override
            public void onSuccess(AfterSalesLogResponse obj) {

                // newest records first
                Collections.sort(obj.getList(),new Comparator(){
                    @Override
                    public int compare(Object o1, Object o2) {
                        return compareLog((AfterSalesLog) o1,(AfterSalesLog)o2);
                    }

                    // Parses both add times with the pattern yyyy-MM-dd HH:mm:ss and returns 1
                    // when log2 is later, 0 when they are equal and -1 otherwise, which puts later
                    // times first. If log1 parses to 5000 ms and log2 to 3000 ms, neither branch
                    // matches and -1 keeps log1 ahead.
                    public int compareLog(AfterSalesLog log1,AfterSalesLog log2){
                        int result=-1;
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        try {
                            ConsultRecordFragment.this.lastAddTime = simpleDateFormat.parse(log1.getAddtime()).getTime();
                            ConsultRecordFragment.this.currentAddTime= simpleDateFormat.parse(log2.getAddtime()).getTime();
                            if ( ConsultRecordFragment.this.lastAddTime==ConsultRecordFragment.this.currentAddTime) {
                                result= 0;
                            } else if (currentAddTime>lastAddTime) {
                                result= 1;
                            }

                        } catch (ParseException e) {
                            e.printStackTrace();

                        }
                        return result;
                    }
                });


                // setNewData replaces whatever the adapter held, so each load shows only the
                // latest response.
                adapter.setNewData(obj.getList());
                hideLoading();
            }

            @Override
            public void onStatus(Status status) {
                // On a status response the list keeps its current content; only the loading
                // indicator is hidden.
                hideLoading();
            }
        });
        // The handle is kept in the request map from the base class, keyed by its toString value.
        getRequestMap().put(requestHandle.toString(), requestHandle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter is dropped with the view; a new one is built the next time initView runs.
        adapter = null;
    }
}
