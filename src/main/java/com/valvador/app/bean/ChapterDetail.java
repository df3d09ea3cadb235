/*
 * Wraps a chapter list of PackageCourseCatalog, the type that CourseCatalogAdapter shows as
 * chapters and sections.
 */
package com.valvador.app.bean;

import java.util.List;

public class ChapterDetail {
    private List<PackageCourseCatalog> chapterList;

    public List<PackageCourseCatalog> getChapterList() {
        return chapterList;
    }
}
