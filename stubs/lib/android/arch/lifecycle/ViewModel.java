// Stand-in for android.arch.lifecycle:viewmodel 1.1.1 (not served by any registry), which
// support-fragment 28 links against. Only the members the support library calls.
package android.arch.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }
}
