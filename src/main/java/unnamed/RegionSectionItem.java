/*
 * The two-argument constructor builds a header row; the Region constructor leaves isHeader false
 * and header null.
 */
package unnamed;

import com.wellavik.yiqilai.data.model.Region;

/**
 * 地区列表中的一项：字母分组的标题（isHeader 为 true，header 为字母），或一个地区。
 */
public class RegionSectionItem {

    public boolean isHeader;

    public String header;

    /**
     * Null on header rows.
     */
    public Region region;

    public RegionSectionItem(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public RegionSectionItem(Region region) {
        this.region = region;
    }
}
