/*
 * Holds a filter's label and value, set once in the constructor and only read afterwards.
 */
package unnamed;

/**
 * One filter choice: the label shown on its button and the value sent when it is chosen.
 */
public class ConditionItem {

    private String name;

    private String value;

    public ConditionItem(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
