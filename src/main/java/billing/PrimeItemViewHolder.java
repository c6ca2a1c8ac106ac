/*
 * Holds an item binding for the prime list and uses its root view as the holder's item view.
 */
package billing;

import androidx.recyclerview.widget.RecyclerView;

import com.oreo.launcher.databinding.ActivityPrimeS20ItemBinding;

public final class PrimeItemViewHolder extends RecyclerView.ViewHolder {
   public final ActivityPrimeS20ItemBinding binding;

   public PrimeItemViewHolder(ActivityPrimeS20ItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }
}
