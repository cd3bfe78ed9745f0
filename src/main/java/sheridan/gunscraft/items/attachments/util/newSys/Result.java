/*
 * Outcome of an attach or detach check: a success flag, a description id, and an optional
 * attachment reference.
 */
package sheridan.gunscraft.items.attachments.util.newSys;

public class Result {

    public static final Result SUCCESS = new Result(true, "");
    public static final Result FAILED = new Result(false, "");
    /**
     * Holds the same values as FAILED but is a separate object, so only a reference comparison can
     * tell the two apart. These shared constants are mutable, so writing to their fields changes
     * them for every user.
     */
    public static final Result NOT_SUITABLE = new Result(false, "");

    public boolean success;
    /**
     * 描述id
     */
    public String descId;
    /**
     * Neither constructor sets this field, so it stays null unless assigned afterwards.
     */
    public IAttachment attachment;

    public Result(boolean success, String descId) {
        this.success = success;
        this.descId = descId;
    }

    public Result() {
    }

    @Override
    public String toString() {
        return "Result{" +
                "success=" + success +
                ", descId='" + descId + '\'' +
                ", attachment=" + attachment +
                '}';
    }
}
