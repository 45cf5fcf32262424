/*
 * View that shows a newer version's details or hides itself.
 */
package unnamed;

import com.wellavik.yiqilai.data.source.remote.response.launch.VersionResponse;

/**
 * 更新提示界面
 */
public interface UpdatePrompt {

    public void show(VersionResponse versionMemo);

    public void hide();
}
