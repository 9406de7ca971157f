/*
 * Read-only data for an introduction video: cover and video resource URLs, a video resource id and
 * a duration, exposed through getters only, with nothing in this class assigning the fields.
 */
package com.elmedor.pigeon.module.model.misc;

import com.elmedor.pigeon.common.model.BaseData;

public class IntroductionVideo extends BaseData {

  private String coverResourceUrl;
  private int duration;
  private String videoResourceId;
  private String videoResourceUrl;

  public String getCoverResourceUrl() {
    return coverResourceUrl;
  }

  public int getDuration() {
    return duration;
  }

  public String getVideoResourceId() {
    return videoResourceId;
  }

  public String getVideoResourceUrl() {
    return videoResourceUrl;
  }
}
