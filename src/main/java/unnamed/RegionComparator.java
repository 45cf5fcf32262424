/*
 * Orders regions by their aleph string, placing "#" last.
 */
package unnamed;

import com.wellavik.yiqilai.data.model.Region;

import java.util.Comparator;

/**
 * 按拼音首字母 aleph 排序地区，"#" 排在最后。
 */
public class RegionComparator implements Comparator<Region> {

    @Override
    public int compare(Region region1, Region region2) {
        boolean other1 = "#".equals(region1.getAleph());
        boolean other2 = "#".equals(region2.getAleph());
        if (other1 || other2) {
            // false sorts before true, so "#" against "A" gives 1, and two "#" values tie.
            return Boolean.compare(other1, other2);
        }
        // Neither aleph may be null here.
        return region1.getAleph().compareTo(region2.getAleph());
    }
}
