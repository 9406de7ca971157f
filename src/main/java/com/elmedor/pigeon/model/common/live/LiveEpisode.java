/*
 * Plain data holder for a live episode, with public mutable fields and no methods. Times are long
 * values, and the room key, teacher and team are nested model objects.
 */
package com.elmedor.pigeon.model.common.live;

import com.elmedor.pigeon.common.model.BaseData;
import com.elmedor.pigeon.model.common.episode.Episode;
import com.elmedor.pigeon.model.common.lesson.Team;
import com.elmedor.pigeon.model.common.teacher.Teacher;

public class LiveEpisode extends BaseData {
    public String category;
    public long endTime;
    public int id;
    public int lessonId;
    public String lessonName;
    public int liveCategory;
    public String name;
    public long openTime;
    public Episode.RoomKey roomKey;
    public long startTime;
    public Teacher teacher;
    public Team team;
}
