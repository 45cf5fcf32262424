/*
 * Drives a two-type list from the RegionSectionItem flags. getDefItemViewType tags header rows,
 * onCreateDefViewHolder inflates the header layout for that tag, and convert fills in either the
 * letter or the region name. The adapter does no grouping itself: rows appear in list order, so
 * the caller places each header before its regions.
 */
package unnamed;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellavik.yiqilai.R;

import java.util.List;

/**
 * Regions grouped by initial letter: a group header row (the letter) in sectionHeadResId, then the
 * group's regions in layoutResId.
 */
public class RegionSectionAdapter extends BaseQuickAdapter<RegionSectionItem, BaseViewHolder> {

    /**
     * Must not clash with the base adapter's reserved view types; region rows use 0.
     */
    private static final int SECTION_HEADER_VIEW = 1;

    private int sectionHeadResId;

    public RegionSectionAdapter(int layoutResId, int sectionHeadResId, List<RegionSectionItem> data) {
        super(layoutResId, data);
        this.sectionHeadResId = sectionHeadResId;
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getData().get(position).isHeader ? SECTION_HEADER_VIEW : 0;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SECTION_HEADER_VIEW) {
            return createBaseViewHolder(parent, sectionHeadResId);
        }
        // Other types fall back to layoutResId.
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, RegionSectionItem item) {
        if (item.isHeader) {
            helper.setText(R.id.location_group_header, item.header);
        } else {
            helper.setText(R.id.location_name, item.region.getRegionName());
        }
    }
}
