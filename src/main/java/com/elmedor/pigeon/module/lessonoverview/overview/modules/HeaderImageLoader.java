/*
 * A Runnable that loads a lesson header image into its view with Coil. When run executes, it
 * passes the URL and the view's current width and height through ImageExtensions.toOssUrl. It then
 * builds a request that targets the view and enqueues it on the context's shared loader.
 */
package com.elmedor.pigeon.module.lessonoverview.overview.modules;

import android.view.View;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.elmedor.pigeon.infra.image.ImageExtensions;

public final class HeaderImageLoader implements Runnable {
  public final LessonHeaderImageView imageView;
  public final String imageUrl;

  @Override
  public final void run() {
    // Width and height are read when run executes, not at construction, so they match the view's
    // size at that moment.
    String ossUrl = ImageExtensions.toOssUrl(this.imageUrl, imageView.getWidth(), this.imageView.getHeight());
    ImageLoader loader = Coil.imageLoader(imageView.getContext());
    ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
    builder.data(ossUrl);
    builder.target(imageView);
    ImageExtensions.putOptionalImageExtra(builder, "LessonOverview/Header", null, 2);
    // enqueue returns at once, and the loaded image reaches the view later through its target.
    loader.enqueue(builder.build());
  }

  public HeaderImageLoader(View view, LessonHeaderImageView lessonHeaderImageView, String imageUrl) {
    this.imageView = lessonHeaderImageView;
    this.imageUrl = imageUrl;
  }
}
