package com.solreren.familyservice.constant.singleton;

import com.solreren.familyservice.entity.shopping.ShoppingCarList;

import java.util.ArrayList;

/**
 * The cart the shop and the service order share. Each line's productId holds the id of the
 * chosen specification, not of the product.
 * - cart: the lines of the user's cart as last loaded from the server.
 * - commitCart: the lines chosen in the cart for check-out.
 * - orderCart: the goods attached to the service order being created. It stays one list, since
 *   the order form's adapter keeps it.
 */
public enum ShoppingCart {
    Instance;

    private ArrayList<ShoppingCarList.OutDTOBean.OrderProInfoListBean> cart = new ArrayList<>();
    private final ArrayList<ShoppingCarList.OutDTOBean.OrderProInfoListBean> commitCart = new ArrayList<>();
    private final ArrayList<ShoppingCarList.OutDTOBean.OrderProInfoListBean> orderCart = new ArrayList<>();

    public ArrayList<ShoppingCarList.OutDTOBean.OrderProInfoListBean> getCart() {
        return cart;
    }

    /**
     * Replaces the cart with the lines loaded from the server; null empties it.
     */
    public void setCart(ArrayList<ShoppingCarList.OutDTOBean.OrderProInfoListBean> cart) {
        this.cart = cart != null ? cart : new ArrayList<ShoppingCarList.OutDTOBean.OrderProInfoListBean>();
    }

    public ArrayList<ShoppingCarList.OutDTOBean.OrderProInfoListBean> getCommitCart() {
        return commitCart;
    }

    public ArrayList<ShoppingCarList.OutDTOBean.OrderProInfoListBean> getOrderCart() {
        return orderCart;
    }

    /**
     * Makes the given lines the goods of the service order; an empty list clears them. Any list
     * but the cart's check-out ends that check-out, so the order deletes no cart line it doesn't
     * carry.
     */
    public void checkShoppingOrderList(ArrayList<ShoppingCarList.OutDTOBean.OrderProInfoListBean> list) {
        if (list == orderCart) {
            return;
        }
        if (list != commitCart) {
            commitCart.clear();
        }
        orderCart.clear();
        orderCart.addAll(list);
    }

    /**
     * The total of the service order's goods, in yuan.
     */
    public float getCartList_orderPlansum() {
        float sum = 0;
        for (ShoppingCarList.OutDTOBean.OrderProInfoListBean line : orderCart) {
            sum += line.getProductPlansum();
        }
        return sum;
    }
}
