/*
 * Finds where a material is stored locally, at episodeMaterial/<episode id>/<filename> under the
 * app's files directory, creating the folders along the way. Returns null when the name resolves
 * outside that folder or its path cannot be resolved.
 */
package com.elmedor.pigeon.module.material.helper;

import com.elmedor.android.common.util.AppContext;
import com.yuantiku.android.common.app.util.FileUtil;
import com.elmedor.pigeon.model.common.episode.EpisodeMaterial;

import java.io.File;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MaterialFileUtil {
    @Nullable
    public static final File getMaterialFile(@NotNull EpisodeMaterial material) {
        String filename = material.getFilename();
        String[] subDirs = new String[]{String.valueOf(material.getEpisodeId())};
        File dir = new File(AppContext.getApplicationContext().getFilesDir(), "episodeMaterial");
        for (int i = 0; i < subDirs.length; ++i) {
            dir = new File(dir, subDirs[i]);
            FileUtil.ensureDirExists(dir);
        }

        File file = new File(dir, filename);
        try
        {
            // The trailing separator stops a sibling folder from matching: with dir /f/12, a file
            // resolving to /f/123/x would pass a bare prefix test.
            String base = dir.getCanonicalPath() + File.separator;
            if (!file.getCanonicalPath().startsWith(base)) {
                return null;
            }
        }
        catch (IOException e)
        {
            return null;
        }
        return file;

    }
}
