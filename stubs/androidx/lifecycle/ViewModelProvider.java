// Stands in for androidx.lifecycle.ViewModelProvider's factory types: plain stand-in, the types the activities' view-model lookups use.
package androidx.lifecycle;

public class ViewModelProvider {
    public interface Factory {
        <T extends ViewModel> T create(Class<T> modelClass);
    }

    public abstract static class KeyedFactory extends OnRequeryFactory implements Factory {
        public abstract <T extends ViewModel> T create(String key, Class<T> modelClass);
    }

    public static class OnRequeryFactory {
        public void onRequery(ViewModel viewModel) {
        }
    }
}
