/*
 * A plain mutable holder with no validation; both fields stay null until set, and
 * ProductParamAdapter shows them as they are.
 */
package unnamed;

/**
 * One row of the product parameter list: a property name and its value.
 */
public class ProductParam {

    private String title;

    private String value;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
