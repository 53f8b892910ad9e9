/*
 * Fixed set of seventeen brand constants; entries wraps values() for Kotlin's enum-entries API.
 */
package app.directory;

public enum DirectoryBrand {
    VC,
    USO,
    Cheetah,
    NCL,
    HRC,
    NMUSA,
    YMSL,
    AJLI,
    JNJ,
    NLYM,
    LLS,
    BF,
    VER,
    BBBS,
    ASPCA,
    OH,
    BTC;

    private static final kotlin.enums.EnumEntries<DirectoryBrand> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
