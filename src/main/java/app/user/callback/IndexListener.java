/*
 * One-method callback that passes an int index. The range of that index is not limited here.
 */
package app.user.callback;

public interface IndexListener {
    void onIndexChanged(int index);
}
