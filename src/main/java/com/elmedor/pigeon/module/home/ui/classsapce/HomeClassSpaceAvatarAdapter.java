/*
 * Supplies avatar-and-nickname rows for an endlessly scrolling RecyclerView of users. The public
 * users list is the only data source. Whenever it has users, the adapter reports a huge item count
 * and maps each position back onto the list by remainder, so scrolling cycles through the same
 * users. Each row is inflated from the avatar item layout and wrapped in a plain view holder.
 * Binding then finds the avatar and nickname child views by ID and fills them.
 */
package com.elmedor.pigeon.module.home.ui.classsapce;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.elmedor.android.common.extension.ViewExtensions;
import com.elmedor.pigeon.infra.image.ImageExtensions;
import com.elmedor.pigeon.infra.model.user.User;
import com.elmedor.pigeon.module.home.HomeDrawables;
import com.elmedor.pigeon.module.home.ViewIds;
import com.elmedor.pigeon.module.home.HomeLayouts;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class HomeClassSpaceAvatarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @NotNull
    public final List<User> users;

    // Endless list; positions wrap around the users.
    @Override
    public int getItemCount () {
        // An empty list reports zero items, so nothing is drawn; otherwise Integer.MAX_VALUE gives
        // the scroll room for the wraparound.
        return users.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder (@NotNull ViewGroup viewGroup, int viewType) {
        View view = ViewExtensions.inflate(viewGroup, HomeLayouts.tutor_view_home_class_space_avatar_item, false, 2);
        return new HomeClassSpaceViewHolder(view);
    }

    @Override
    public void onBindViewHolder (@NotNull RecyclerView.ViewHolder holder, int position) {
        int index;
        if (users.isEmpty()) {
            index = 0;
        } else {
            // With 3 users, position 7 gives 7 % 3 = 1, the second user; position 3 starts over at
            // the first.
            index = position % users.size();
        }
        // getOrNull returns null instead of throwing when index is out of range, as with an empty
        // list where index is 0, and the row is then left unbound.
        User user = (User)CollectionsKt.getOrNull(users, index);
        if (user == null) {
            return;
        }
        View itemView = holder.itemView;
        int viewId = ViewIds.avatarView;
        ImageView avatarView = (ImageView)ViewBindings.findChildViewById(itemView, viewId);
        if (avatarView != null) {
            viewId = ViewIds.nicknameView;
            TextView nicknameView = (TextView)ViewBindings.findChildViewById(itemView, viewId);
            if (nicknameView != null) {
                LinearLayout root = (LinearLayout)itemView;
                ViewExtensions.clipToCircle(avatarView);
                String avatarUrl = user.getAvatar();
                // A null avatar passes null to loadImage along with the default avatar drawable; a
                // non-null one is first converted by toOssUrlOrDefault.
                if (avatarUrl != null) {
                    avatarUrl = ImageExtensions.toOssUrlOrDefault(avatarUrl, 0, 0, 3);
                } else {
                    avatarUrl = null;
                }
                ImageExtensions.loadImage(avatarView, avatarUrl, HomeDrawables.tutor_my_avatar_default);
                nicknameView.setText(user.nickname);
                return;
            }
        }
        // viewId still holds the ID whose lookup failed: the avatar's if that view is absent,
        // otherwise the nickname's. The message therefore names the missing view.
        String resourceName = itemView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public HomeClassSpaceAvatarAdapter() {
        users = new ArrayList();
    }
}
