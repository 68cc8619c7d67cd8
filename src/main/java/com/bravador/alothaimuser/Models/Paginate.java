/*
 * Paging state that is both read from a reply and advanced in place, so callers keep and change a
 * single instance.
 */
package com.bravador.alothaimuser.Models;

import com.google.gson.annotations.SerializedName;

/**
 * The paging state of a list screen, and the "paginate" object of a paged reply.
 */
public class Paginate {

    @SerializedName("current_page")
    private int currentPage;
    private int total;
    private int total_pages;

    /**
     * Moves past total_pages with no check; page 3 of 3 becomes 4.
     */
    public void increasePage() {
        currentPage++;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotal_pages() {
        return total_pages;
    }

    public void setTotal_pages(int total_pages) {
        this.total_pages = total_pages;
    }
}
