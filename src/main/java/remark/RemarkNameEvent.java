package remark;

/**
 * The remark name of the user shown on a profile changed.
 */
public class RemarkNameEvent {
    private String remarkName;

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }
}
