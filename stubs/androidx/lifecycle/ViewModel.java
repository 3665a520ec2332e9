// Stands in for androidx.lifecycle.ViewModel: working replacement, cleared by AppCompatActivity's store.
package androidx.lifecycle;

public abstract class ViewModel {
    // Public here, as the activities that replace a stored model call it themselves.
    public void onCleared() {
    }
}
