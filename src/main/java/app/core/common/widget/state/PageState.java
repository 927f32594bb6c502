package app.core.common.widget.state;

/**
 * State of a paged list screen; the course list keeps one but reads nothing from it.
 */
public class PageState {
}
