package remark;

/**
 * The remark name of a user changed.
 */
public class RemarkNameChangeEvent {
    private String remarkName;

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }
}
