package com.bravador.alothaimuser.Models.ProductDetailsResponse;

import com.bravador.alothaimuser.Models.Paginate;
import java.util.List;

/**
 * A page of comments on a product or an offer.
 */
public class Comments {

    private Paginate paginate;
    private List<Comment> comments;

    public Paginate getPaginate() {
        return paginate;
    }

    public List<Comment> getComments() {
        return comments;
    }
}
