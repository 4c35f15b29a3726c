package quotes.allnewstatus;

/**
 * One row of a language's status table: its id, its text and the category it belongs to.
 */
public class Status {

    private int id;
    private String status;
    /**
     * The row's cat_id, counted from 1: the first entry of the language's category array is 1.
     */
    private int categoryId;

    public void setId(int id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getStatus() {
        return status;
    }
}
