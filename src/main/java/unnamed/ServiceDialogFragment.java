/*
 * Builds its list in code and fills it asynchronously. The request for all auth-code centres
 * replaces centers and the adapter's names together, and a tap looks up the centre at the tapped
 * position. Until the response arrives the list stays empty. A status reported through onStatus is
 * shown as a toast and leaves the list unchanged.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.wellavik.yiqilai.APP;
import com.wellavik.yiqilai.BaseActivity;
import com.wellavik.yiqilai.data.model.CenterInfo;
import com.wellavik.yiqilai.data.source.remote.response.Status;
import com.wellavik.yiqilai.data.source.remote.response.vAuth.AuthCodeCenterListResponse;
import com.wellavik.yiqilai.personalCenter.PersonalCenterPage;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the service centres; the one picked is posted as a PersonalCenterPage of type 0 with
 * "serviceId" and "serviceName", and the dialog closes.
 */
public class ServiceDialogFragment extends DialogFragment {

    /**
     * Kept in the same order as the adapter's names, so one list position indexes both.
     */
    private final List<CenterInfo> centers = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setTitle("选择服务中心");
        ListView list = new ListView(getActivity());
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The centre comes from centers, not from the adapter, because the adapter holds
                // only names.
                CenterInfo center = centers.get(position);
                // The hosting activity must be a BaseActivity, since the choice is posted on its
                // event bus.
                Bundle bundle = new Bundle();
                bundle.putLong("serviceId", Long.valueOf(center.getServiceCenterId()));
                bundle.putString("serviceName", center.getServiceCenterName());
                ((BaseActivity) getActivity()).getEventBus().post(PersonalCenterPage.create().setType(0).setBundle(bundle));
                dismiss();
            }
        });
        APP.getInstance().getApiService().loadAllAuthCodeCenters(new ApiService.Callback2<AuthCodeCenterListResponse>() {
            @Override
            public void onSuccess(AuthCodeCenterListResponse response) {
                // Clearing both lists first stops a repeated load from duplicating rows and keeps
                // the positions aligned.
                centers.clear();
                centers.addAll(response.getCenterList());
                adapter.clear();
                for (CenterInfo center : centers) {
                    // ArrayAdapter.add notifies the list by default, so each name appears as it is
                    // added.
                    adapter.add(center.getServiceCenterName());
                }
            }

            @Override
            public void onStatus(Status status) {
                APP.getInstance().getToastHelper().show(status.getMsg());
            }
        });
        return list;
    }
}
