/*
 * Contract for the agenda list screen: besides the generic list behaviour, it is given the
 * ListAdapterLoader that feeds its pages and it receives clicks on agenda rows along with their
 * position.
 */
package com.elmedor.pigeon.module.lessonhome.agendas;

import com.elmedor.pigeon.infra.mvp.list.ListPresenterView;
import com.elmedor.pigeon.infra.widget.list.loader.ListAdapterLoader;
import com.elmedor.pigeon.module.lesson.base.model.BaseAgendaItem;

import org.jetbrains.annotations.NotNull;

public interface AgendaListView extends ListPresenterView<Object, AgendasPresenter> {

    void setAdapterLoader(@NotNull ListAdapterLoader<Object> loader);

    void onItemClicked(int position, @NotNull BaseAgendaItem item);
}
