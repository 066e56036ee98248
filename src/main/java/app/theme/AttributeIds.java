package app.theme;

/**
 * Ids are in ascending numeric order; keep that order when adding entries.
 */
public abstract class AttributeIds {
    // Three framework attribute ids followed by nine app attribute ids.
    public static final int[] attributeIds = {
            16842948, 16842987, 16842993,
            2130968732, 2130968733, 2130968734,
            2130968735, 2130968736, 2130968782,
            2130968856, 2130968890, 2130968907
    };
}
