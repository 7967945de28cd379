package app.shared.core.listener;

/** Told the id of a row the user deleted. */
public interface DeleteListener {
    void onDelete(long id);
}
