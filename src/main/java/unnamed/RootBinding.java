package unnamed;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding whose root is its inflated layout.
 */
public interface RootBinding extends ViewBinding {
}
