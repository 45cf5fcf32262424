/*
 * Shows MobileArea entries in a Spinner using the platform's stock spinner layouts. It overwrites
 * the text of the view the base ArrayAdapter builds, so both the closed row and the drop-down rows
 * read the name, a space, then the phone code.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.wellavik.yiqilai.data.model.MobileArea;

import java.util.List;

/**
 * Spinner adapter over the caller's mobile area list, kept by reference: after the list is
 * refilled, notifyDataSetChanged shows the new areas. Each row shows the area name and its phone
 * code.
 */
public class MobileAreaSpinnerAdapter extends ArrayAdapter<MobileArea> {

    public MobileAreaSpinnerAdapter(List<MobileArea> mobileAreas, Context context) {
        super(context, android.R.layout.simple_spinner_item, mobileAreas);
        // ArrayAdapter otherwise reuses the closed-spinner layout for drop-down rows.
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindArea(position, super.getView(position, convertView, parent));
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindArea(position, super.getDropDownView(position, convertView, parent));
    }

    /**
     * Both stock layouts have a TextView as their root, which the cast relies on. For example, an
     * area named China with code 86 shows as "China 86".
     */
    private View bindArea(int position, View view) {
        MobileArea area = getItem(position);
        ((TextView) view).setText(area.getAreaName() + " " + area.getPhoneCode());
        return view;
    }
}
