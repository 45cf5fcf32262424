/*
 * The banner calls this factory for every page it builds.
 */
package unnamed;

/**
 * Makes a new page holder (a {@link ViewHolder}) each time a ConvenientBanner builds a page.
 */
public interface ViewHolderCreator<H> {
    H createHolder();
}
