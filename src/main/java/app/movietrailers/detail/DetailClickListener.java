/*
 * Each instance carries one fixed id and is built per control. Id 0 and the default branch work as
 * a pair. For a signed-out user, id 0 builds a ConfirmDialog whose positive button is another
 * DetailClickListener with id 3, and it parks the dialog in fragment.imageLoader. The default
 * branch later opens LoginActivity and dismisses that same dialog.
 */
package app.movietrailers.detail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.dialogs.ConfirmDialog;
import app.ui.binding.MovieDetailBaseBinding;

import com.belnebex.movietrailers.R;
import com.belnebex.movietrailers.screen.login.LoginActivity;
import com.belnebex.movietrailers.screen.playvideos.PlayVideosActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

/**
 * Click handler of the detail screen, picked by id: 0 toggles the movie favorite, 1 opens the
 * trailer list, 2 copies the original title, and any other value opens login and dismisses the
 * prompt that id 0 showed to a signed-out user.
 */
public final class DetailClickListener implements View.OnClickListener {
    public final MovieDetailFragment fragment;
    public final int id;

    public DetailClickListener(MovieDetailFragment fragment, int id) {
        this.fragment = fragment;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        MovieDetailFragment fragment = this.fragment;
        // The cast runs before the switch, so it applies to every id, even though only cases 0 and
        // 1 use the presenter.
        MoviePresenter presenter = (MoviePresenter) fragment.viewModel;
        switch (id) {
            case 0: {
                FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                if (user == null) {
                    ConfirmDialog dialog = new ConfirmDialog(fragment.hostActivity);
                    dialog.setTitle(fragment.getString(R.string.login_required_title));
                    dialog.setMessage(fragment.getString(R.string.login_required_message));
                    dialog.setPositiveText(fragment.getString(R.string.login_required_button));
                    dialog.setNegativeText(fragment.getString(R.string.common_cancel_button));
                    // Id 3 matches no case, so pressing the positive button falls through to the
                    // default branch.
                    dialog.setPositiveListener(new DetailClickListener(fragment, 3));
                    // The dialog is stored on the fragment so the default branch can dismiss it
                    // after starting login.
                    fragment.imageLoader = dialog;
                    dialog.show();
                    return;
                }
                // Reads users/<uid>/favoritemovie; FavoriteMovieListener mode 1 removes the movie
                // when it is stored and adds it otherwise.
                presenter.firestore.collection("users").document(user.getUid()).collection("favoritemovie").get()
                        .addOnCompleteListener(fragment.hostActivity, new FavoriteMovieListener(presenter, fragment.movie, 1));
                return;
            }
            case 1: {
                Intent intent = new Intent(fragment.hostActivity, PlayVideosActivity.class);
                // The presenter's trailer keys go to PlayVideosActivity as a string-list extra
                // under "listKeyVideo".
                intent.putStringArrayListExtra("listKeyVideo", presenter.trailerKeys);
                fragment.startActivity(intent);
                return;
            }
            case 2: {
                ClipboardManager clipboard = (ClipboardManager) fragment.hostActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever text originalTitleText currently shows, under the clip label
                // "movie name".
                clipboard.setPrimaryClip(ClipData.newPlainText("movie name", ((MovieDetailBaseBinding) fragment.binding).originalTitleText.getText()));
                Toast.makeText(fragment.hostActivity, "Copied to clipboard", Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                fragment.startActivity(new Intent(fragment.hostActivity, LoginActivity.class));
                // Depends on case 0 having stored the prompt in imageLoader first.
                fragment.imageLoader.dismiss();
            }
        }
    }
}
