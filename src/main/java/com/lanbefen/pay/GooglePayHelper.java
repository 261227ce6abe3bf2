/*
 * Drives a Google Play Billing payment. startPay creates a server order and checks purchases the
 * user already owns for the product, consuming a matching acknowledged one. It then loads product
 * details and launches the billing flow, and onPurchasesUpdated posts the result to the server
 * through verifyPurchase. The billing client and the connection flag are static, so every instance
 * shares the client built by the most recent constructor. Calls needing the service usually go
 * through runWhenConnected, which runs them at once or reconnects and runs them from
 * onBillingSetupFinished. isNewApiSupported picks either the ProductDetails path
 * (queryPurchasesForOrder, checkOwnedPurchases, queryOrderProductDetails, launchPurchaseFlow) or
 * the SkuDetails path (queryPurchasesForPay, handleOwnedPurchases, querySkuDetails,
 * LaunchSkuFlowTask).
 */
package com.lanbefen.pay;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.AccountIdentifiers;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.lib.recharge.R;
import com.lib.recharge.bean.OrderInfo;
import com.lib.recharge.bean.ResultInfo;
import com.lib.recharge.constant.RechargeMsgResult;
import com.lib.recharge.listener.PayListener;
import com.lib.recharge.utils.PayLog;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class GooglePayHelper extends BasePayHelper implements PurchasesUpdatedListener {
    /**
     * Holds the skuJson constructor argument, not the productId argument, which goes to the base
     * class. checkOwnedPurchases and handleOwnedPurchases compare it with the first product of
     * each owned purchase.
     */
    public final String productId;
    /**
     * Shared by all instances and checked by runWhenConnected. It is set true only when setup
     * finishes with response 0, and cleared on a failed setup or a service disconnect.
     */
    public static boolean connected;
    /**
     * Static, so building a new helper replaces the client used by earlier instances and by the
     * task classes, which read it through getBillingClient.
     */
    public static BillingClient billingClient;

    /**
     * Returns the value just assigned, so a caller can set and test the flag in one expression.
     */
    public static boolean setConnected(boolean isConnected) {
        return connected = isConnected;
    }


    public static BillingClient getBillingClient() {
        return billingClient;
    }

    public String obfuscatedAccountId;
    /**
     * Forwarded unchanged to createOrderExtended when startPay creates the server order.
     */
    public String extraInfo;
    /**
     * This flag, or a payType of 2, 3, 6 or 11, selects the "subs" product type for queries,
     * launch and post-verify handling. Otherwise "inapp" is used.
     */
    public boolean subscription;

    public static boolean isSubscription(GooglePayHelper helper) {
        return helper.subscription;
    }


    /**
     * Builds the shared client with this instance as the purchases listener and starts connecting
     * at once. Because the pending task is null, a successful setup calls
     * payListener.onInitSuccess.
     */
    public GooglePayHelper(Activity activity, String productId, int payType, String skuJson, int paywayType, String obfuscatedAccountId, String extraInfo, String token, boolean isSubscription, PayListener listener) {
        super(activity, productId, payType, paywayType, token, listener);
        this.productId = skuJson;
        this.obfuscatedAccountId = obfuscatedAccountId;
        this.extraInfo = extraInfo;
        this.subscription = isSubscription;
        billingClient = BillingClient
                .newBuilder(activity)//上下文
                .setListener(this)
                .enablePendingPurchases()//开启等待、其他支付方式支付 （阻塞支付）
                .build();
        startConnection(null);
    }

    /**
     * Queries product details once connected. Both the purchase path (queryOrderProductDetails)
     * and plain product listing (onResult) use it, each with its own listener.
     */
    public final void startProductDetailsQuery(ProductDetailsResponseListener listener, @NonNull List<QueryProductDetailsParams.Product> productList) {

        if (billingClient == null) {
            payListener.onResult(new ResultInfo<>().error(41, activity.getString(R.string.str_order_fail)));
        }
        runWhenConnected(() -> {
            queryProductDetailsAsync(productList, listener);
        });
    }

    private static void queryProductDetailsAsync(List productList, ProductDetailsResponseListener listener) {
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
        getBillingClient().queryProductDetailsAsync(params, listener);
    }

    /**
     * Starts or restarts the billing connection. A pendingTask, when given, runs only after a
     * successful setup. If setup fails, the queued work is dropped and the pay listener gets error
     * 35 instead.
     */
    public final void startConnection(Runnable pendingTask) {

        if (billingClient == null) {
            payListener.onResult(new ResultInfo<>().error(41, activity.getString(R.string.str_order_fail)));
        }

        billingClient.startConnection(
                new BillingClientStateListener() {
                    public final void onBillingSetupFinished(BillingResult billingResult) {
                        if (billingResult.getResponseCode() == 0) {
                            setConnected(true);
                            if (pendingTask != null) {
                                pendingTask.run();
                            } else {
                                payListener.onInitSuccess();
                            }

                        } else {
                            setConnected(false);
                            payListener.onResult(new ResultInfo<>().error(35, activity.getString(R.string.str_fail_google_init)));
                        }

                    }

                    // Clears the flag so the next runWhenConnected call reconnects instead of
                    // calling a lost service. Nothing is retried here.
                    public final void onBillingServiceDisconnected() {
                        setConnected(false);
                    }
                }
        );

    }

    /**
     * Gate used before most billing calls in this class and the task classes. If the shared flag
     * is set, the task runs on the calling thread; otherwise a new connection starts and the task
     * runs from its setup callback.
     */
    public final void runWhenConnected(Runnable task) {
        if (connected) {
            task.run();
        } else {
            startConnection(task);
        }
    }


    /**
     * Logs only a response of 0; other codes are ignored.
     */
    private static void logConsumeResult(BillingResult billingResult) {
        int responseCode = billingResult.getResponseCode();
        String message = "";
        if (responseCode == 0) {
            message = "VIP consume success！！";
            PayLog.d("GooglePayHelper__" + message);
        }

    }

    public static void acknowledgePurchase(final GooglePayHelper helper) {
        final AcknowledgePurchaseResponseListener listener = GooglePayHelper::logConsumeResult;
        if (billingClient == null) {
            helper.payListener.onResult(new ResultInfo<>().error(41, helper.activity.getString(R.string.str_order_fail)));
        }
    }

    /**
     * VerifyCallback passes step 3 after a verified in-app purchase, so the consume outcome is
     * only logged. It passes step 2 on server error 5033, so the pay listener gets 44 on success
     * or 34 on failure.
     */
    public static void consumeAndRetry(GooglePayHelper helper, Purchase purchase, int step, String productType) {
        helper.consumePurchase(purchase, null, step, productType);
    }

    /**
     * Asks the shared client whether the subscriptions feature is available, without going through
     * runWhenConnected. Any non-zero response is logged and treated as unsupported.
     */
    private static boolean areSubscriptionsSupported() {
        boolean supported;
        label43:
        {
            BillingClient client = getBillingClient();
            String feature = "subscriptions";
            BillingResult result = client.isFeatureSupported(feature);
            int responseCode = result.getResponseCode();
            String tag;
            if (responseCode != 0) {
                tag = "GooglePayHelper__";
                StringBuilder message = (new StringBuilder()).append("areSubscriptionsSupported() got an error response: ");
                Log.d(tag, message.append(responseCode).toString());
            }

            if (responseCode == 0) {
                supported = true;
                break label43;
            }

            supported = false;
        }

        return supported;
    }


    /**
     * Returns true unless the client answers -2 (FEATURE_NOT_SUPPORTED) for the feature string
     * checked. startPay uses this to choose the ProductDetails path over the SkuDetails path.
     */
    public static boolean isNewApiSupported() {
        String feature = "fff";
        BillingResult result = getBillingClient().isFeatureSupported(feature);
        return result.getResponseCode() != -2;
    }

    /**
     * Handles the purchase query that queryPurchases makes from onCancel. The first purchased,
     * unacknowledged item is sent for server verification and the method returns. If no item
     * qualifies or the list is empty, the listener gets error 43; a failed query gives 50.
     */
    public final void restorePurchases(BillingResult billingResult, List purchases) {
        int responseCode = billingResult.getResponseCode();
        if (responseCode == 0) {
            int i;
            if (purchases != null && purchases.size() > 0) {
                for (i = 0; i < purchases.size(); ++i) {
                    Purchase purchase = (Purchase) purchases.get(i);
                    String signature;
                    String originalData;
                    String profileId;
                    AccountIdentifiers account;
                    // Only state 1 (PURCHASED) items that are not yet acknowledged are restored.
                    // Acknowledged and pending items are passed over.
                    if (purchase.getPurchaseState() == 1 && !purchase.isAcknowledged()) {
                        PayLog.d("GooglePayHelper__" + purchase.getOriginalJson() + "   Signature::" + purchase.getSignature());
                        originalData = purchase.getOriginalJson();
                        signature = purchase.getSignature();

                        profileId = "";
                        account = purchase.getAccountIdentifiers();
                        if (account != null) {
                            profileId = account.getObfuscatedProfileId();
                        }

                        if (!TextUtils.isEmpty(profileId)) {
                            orderId = profileId;
                        }

                        if (TextUtils.isEmpty(originalData)) {
                            payListener.onResult(new ResultInfo<>().error(33, "purchaseData is null"));
                        } else {
                            PayLog.d("GooglePayHelper__" + " OriginalJson: " + purchase.getOriginalJson() + "   Signature: " + purchase.getSignature());
                            verifyPurchase(originalData, signature, purchase);
                        }

                        // Only the first matching purchase is handled per call; later ones are
                        // left for another restore.
                        return;
                    }
                }

                payListener.onResult(new ResultInfo<>().error(43, "no need to restore"));
            } else {
                payListener.onResult(new ResultInfo<>().error(43, "no need to restore"));
            }

        } else {
            payListener.onResult(new ResultInfo<>().error(50, "query fail"));
        }
    }

    /**
     * Callback for queryPurchasesForOrder on the ProductDetails path; it looks for an owned
     * purchase of productId in state 1. An unacknowledged match stops the payment with error 42.
     * An acknowledged match is consumed with step 1, so onConsumeResult resumes with
     * queryOrderProductDetails. With no match or no purchases, product details are queried
     * straight away.
     */
    public final void checkOwnedPurchases(OrderInfo orderInfo1, String productType, BillingResult billingResult, List purchases) {
        int responseCode = billingResult.getResponseCode();
        if (responseCode == 0) {
            int i;
            if (purchases != null && purchases.size() > 0) {
                for (i = 0; i < purchases.size(); ++i) {
                    Purchase purchase = (Purchase) purchases.get(i);
                    PayLog.d("GooglePayHelper__" + " OriginalJson: " + purchase.getOriginalJson() + "   Signature: " + purchase.getSignature());
                    // Only the first product id of each purchase is compared, so a purchase
                    // holding several products matches only on its first one.
                    if (TextUtils.equals(productId, (CharSequence) purchase.getProducts().get(0)) && purchase.getPurchaseState() == 1) {
                        if (!purchase.isAcknowledged()) {
                            PayLog.d("GooglePayHelper__init query： product not consume");
                            payListener.onResult(new ResultInfo<>().error(42, activity.getString(R.string.str_order_fail)));
                            return;
                        }

                        consumePurchase(purchase, orderInfo1, 1, productType);
                        PayLog.d("GooglePayHelper__" + " queryPurchases: no pro");
                        return;
                    }
                }

                queryOrderProductDetails(orderInfo1, productType);
                PayLog.d("GooglePayHelper__" + " queryPurchases: recharge");
            } else {
                queryOrderProductDetails(orderInfo1, productType);
                PayLog.d("GooglePayHelper__" + " queryPurchases:  no pro");
            }
        } else {
            String message = "BillingResponseCode: " + responseCode;
            payListener.onResult(new ResultInfo<>().error(33, message));
        }
    }

    /**
     * Makes the same decision as checkOwnedPurchases, but for the SkuDetails path. A matching
     * acknowledged purchase is consumed through ConsumeRetryTask with a ConsumeResultCallback,
     * which resumes with querySkuDetails. Without a match, querySkuDetails runs directly.
     */
    public final void handleOwnedPurchases(OrderInfo orderInfo1, String productType, BillingResult billingResult, List purchases) {
        int responseCode = billingResult.getResponseCode();
        if (responseCode == 0) {
            int i;
            if (purchases != null && purchases.size() > 0) {
                for (i = 0; i < purchases.size(); ++i) {
                    Purchase purchase = (Purchase) purchases.get(i);
                    PayLog.d("GooglePayHelper__" + " OriginalJson: " + purchase.getOriginalJson() + "   Signature: " + purchase.getSignature());
                    if (TextUtils.equals(productId, (CharSequence) purchase.getProducts().get(0)) && purchase.getPurchaseState() == 1) {
                        if (!purchase.isAcknowledged()) {
                            PayLog.d("GooglePayHelper__init query： product not consume");
                            payListener.onResult(new ResultInfo<>().error(42, activity.getString(R.string.str_order_fail)));
                            return;
                        }

                        if (billingClient == null) {
                            payListener.onResult(new ResultInfo<>().error(41, activity.getString(R.string.str_order_fail)));
                        }

                        ConsumeResponseListener listenr = new ConsumeResultCallback(this, orderInfo1, productType);
                        if (billingClient == null) {
                            payListener.onResult(new ResultInfo<>().error(41, activity.getString(R.string.str_order_fail)));
                        }

                        runWhenConnected(new ConsumeRetryTask(this, purchase, listenr));
                        PayLog.d("GooglePayHelper__" + " queryPurchases: no pro");
                        return;
                    }
                }

                querySkuDetails(orderInfo1, productType);
                PayLog.d("GooglePayHelper__" + " queryPurchases: recharge");
            } else {
                querySkuDetails(orderInfo1, productType);
                PayLog.d("GooglePayHelper__" + " queryPurchases:  no pro");
            }
        } else {
            String message = "BillingResponseCode: " + responseCode;
            payListener.onResult(new ResultInfo<>().error(33, message));
        }
    }

    /**
     * Wraps the consume in a ConsumePurchaseTask gated by runWhenConnected. The step travels in
     * the listener so onConsumeResult knows how to continue: 1 resumes the purchase, 2 reports an
     * error and any other value only logs.
     */
    public final void consumePurchase(Purchase purchase, OrderInfo orderInfo1, int step, String productType) {
        if (billingClient == null) {
            payListener.onResult(new ResultInfo<>().error(41, activity.getString(R.string.str_order_fail)));
        }
        ConsumeResponseListener listenr = (billingResult, outToken) -> {
            onConsumeResult(step, orderInfo1, productType, billingResult, outToken);
        };

        if (billingClient == null) {
            payListener.onResult(new ResultInfo<>().error(41, activity.getString(R.string.str_order_fail)));
        }
        runWhenConnected(
                new ConsumePurchaseTask(this, purchase, listenr));
    }

    /**
     * Picks the product type, then queries owned purchases and hands them to checkOwnedPurchases.
     * For example, payType 3 with subscriptions supported gives "subs", while payType 1 with
     * subscription false gives "inapp". The client is called directly, without runWhenConnected.
     */
    public final void queryPurchasesForOrder(OrderInfo orderInfo1) {
        String productType;
        if (!this.subscription && this.payType != 2 && this.payType != 3 && this.payType != 6 && this.payType != 11) {
            productType = "inapp";
        } else if (!this.areSubscriptionsSupported()) {
            payListener.onResult(new ResultInfo<>().error(53, activity.getString(R.string.str_order_fail)));
            return;
        } else {
            productType = "subs";
        }

        BillingClient client = billingClient;
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType(productType).build();
        client.queryPurchasesAsync(params, (billingResult, purchases) -> {
            checkOwnedPurchases(orderInfo1, productType, billingResult, purchases);
        });

    }


    public final void queryPurchasesForPay(OrderInfo orderInfo1) {
        String productType;
        if (!this.subscription && this.payType != 2 && this.payType != 3 && this.payType != 6 && this.payType != 11) {
            productType = "inapp";
        } else if (!this.areSubscriptionsSupported()) {
            payListener.onResult(new ResultInfo<>().error(53, activity.getString(R.string.str_order_fail)));
            return;
        } else {
            productType = "subs";
        }

        // Uses the string-typed queryPurchasesAsync overload, in line with the SkuDetails path
        // chosen when isNewApiSupported is false.
        billingClient.queryPurchasesAsync(productType, (billingResult, purchases) -> {
            handleOwnedPurchases(orderInfo1, productType, billingResult, purchases);
        });

    }

    /**
     * Restore entry point used by onCancel. It selects the type the same way as the other query
     * methods and hands the results to restorePurchases.
     */
    public final void queryPurchases() {
        String productType;
        if (!this.subscription && this.payType != 2 && this.payType != 3 && this.payType != 6 && this.payType != 11) {
            productType = "inapp";
        } else if (!this.areSubscriptionsSupported()) {
            payListener.onResult(new ResultInfo<>().error(53, activity.getString(R.string.str_order_fail)));
            return;
        } else {
            productType = "subs";
        }

        BillingClient client = billingClient;
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType(productType).build();
        client.queryPurchasesAsync(params, (billingResult, purchases) -> {
            restorePurchases(billingResult, purchases);
        });

    }


    /**
     * Posts the purchase JSON, signature and current orderId to the server, with payType sent as
     * the fixed value 2 whatever this.payType holds. Pay step 4 is signalled before the request.
     * VerifyCallback then finishes the purchase and reports the final result.
     */
    public final void verifyPurchase(String originalData, String signature, final Purchase purchase) {
        HashMap<String, Object> parmas = new HashMap<>();
        parmas.put("orderId", orderId);
        parmas.put("paywayType", paywayType);
        parmas.put("resultInfo", originalData);
        parmas.put("dataSignature", signature);
        parmas.put("payType", 2);
        payListener.onPayStep(4);
        sendOrderNotify(parmas, new VerifyCallback(this, purchase));
    }

    /**
     * Continues after a consume started by consumePurchase. Step 1 goes on to
     * queryOrderProductDetails whether or not the consume succeeded, so the new purchase is still
     * attempted. Step 2 reports 44 on success and 34 on failure. Any other step only logs.
     */
    public final void onConsumeResult(int step, OrderInfo orderInfo1, String skuType, BillingResult billingResult, String purchaseToken) {
        int responseCode = billingResult.getResponseCode();
        String message = "consume success： " + purchaseToken;
        if (responseCode == 0) {
            if (step == 1) {
                PayLog.d("GooglePayHelper__" + message + "   go on");
                queryOrderProductDetails(orderInfo1, skuType);
            } else if (step == 2) {
                payListener.onResult(new ResultInfo<>().error(44, activity.getString(R.string.str_fail_consum_done)));
            } else {
                PayLog.d("GooglePayHelper__" + message);
            }
        } else {
            message = "consume fail： " + purchaseToken;
            if (step == 1) {
                PayLog.d("GooglePayHelper__" + message + "   go on");
                queryOrderProductDetails(orderInfo1, skuType);
            } else if (step == 2) {
                message = "consume fail： " + billingResult.getResponseCode();
                PayLog.d("GooglePayHelper__" + message);
                payListener.onResult(new ResultInfo<>().error(34, activity.getString(R.string.str_order_fail)));
            } else {
                PayLog.d("GooglePayHelper__" + message);
            }
        }

    }


    /**
     * Product lookup for the SkuDetails path. It records the order number as orderId, wraps the
     * single SKU in a list and queries SKU details once connected. A non-empty OK result launches
     * the flow for the first entry; anything else gives error 46. A null order returns without any
     * listener call.
     */
    public final void querySkuDetails(final OrderInfo orderInfo1, String productType) {

        if (billingClient == null) {
            payListener.onResult(new ResultInfo<>().error(41, activity.getString(R.string.str_order_fail)));
        }

        if (orderInfo1 == null) {
            return;
        }
        payListener.onPayStep(3);
        String skuId = orderInfo1.getSku();
        List skuList = new ArrayList();
        skuList.add(skuId);

        orderId = orderInfo1.getOrderNum();

        SkuDetailsResponseListener skuListener = new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                int responseCode = billingResult.getResponseCode();
                // An OK response with an empty list still counts as failure and gives error 46.
                if (responseCode == BillingClient.BillingResponseCode.OK && list.size() > 0) {
                    launchSkuFlow(GooglePayHelper.this, list.get(0));
                } else {
                    String message = "Failed to query product inventory! BillingResponseCode: " + responseCode;
                    payListener.onResult(new ResultInfo<>().error(46, message));
                }
            }
        };

        if (billingClient == null) {
            payListener.onResult(new ResultInfo<>().error(41, activity.getString(R.string.str_order_fail)));
        }
        runWhenConnected(new QuerySkuTask(this, productType, skuList, skuListener));

    }


    /**
     * Runs LaunchSkuFlowTask once connected. The purchase result arrives later in
     * onPurchasesUpdated.
     */
    public static void launchSkuFlow(GooglePayHelper helper, final SkuDetails details) {

        if (billingClient == null) {
            helper.payListener.onResult(new ResultInfo<>().error(41, helper.activity.getString(R.string.str_order_fail)));
        }

        helper.runWhenConnected(new LaunchSkuFlowTask(helper, details));

    }


    /**
     * Product lookup for the ProductDetails path, using the order's SKU and the given product
     * type. orderId is set here so launchPurchaseFlow can attach it as the profile id. A null
     * order reports error 41 and stops.
     */
    public final void queryOrderProductDetails(final OrderInfo orderInfo1, String productType) {

        if (billingClient == null) {
            payListener.onResult(new ResultInfo<>().error(41, activity.getString(R.string.str_order_fail)));
        }

        if (orderInfo1 == null) {
            payListener.onResult(new ResultInfo<>().error(41, activity.getString(R.string.str_order_fail)));
            return;
        }
        payListener.onPayStep(3);
        String skuId = orderInfo1.getSku();

        List productList = new ArrayList();
        orderId = orderInfo1.getOrderNum();
        productList.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId(skuId)
                .setProductType(productType)
                .build());
        ProductDetailsResponseListener listener = GooglePayHelper.this::onProductDetailsResult;
        startProductDetailsQuery(listener, productList);

    }

    /**
     * Handles the listing request from onResult. A non-empty OK result goes back to the listener
     * with code 54 and the details list; anything else gives 53.
     */
    public final void notifyProductsLoaded(BillingResult billingResult, List productDetailsList) {
        if (billingResult.getResponseCode() == 0 && productDetailsList.size() > 0) {
            payListener.onResult(new ResultInfo<>().error(54, activity.getString(R.string.str_success), productDetailsList));
        } else {
            payListener.onResult(new ResultInfo<>().error(53, "fail"));
        }

    }

    /**
     * Launches the flow for the first returned product, once connected. An empty list or a
     * non-zero response reports error 46 with the response code in the message.
     */
    public final void onProductDetailsResult(BillingResult billingResult, final List productDetailsList) {
        if (billingResult.getResponseCode() == 0 && productDetailsList.size() > 0) {

            ProductDetails details = (ProductDetails) productDetailsList.get(0);

            if (billingClient == null) {
                payListener.onResult(new ResultInfo<>().error(41, activity.getString(R.string.str_order_fail)));
            }
            Runnable launchTask = () -> {
                launchPurchaseFlow(details);
            };
            runWhenConnected(launchTask);
        } else {
            String message = "Failed to query product inventory! BillingResponseCode: " + billingResult.getResponseCode();
            payListener.onResult(new ResultInfo<>().error(46, message));
        }

    }

    public final void launchPurchaseFlow(ProductDetails details) {
        List productDetailsParamsList = new ArrayList();
        List offerDetails;
        BillingFlowParams.ProductDetailsParams.Builder builder = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details);
        if (this.subscription || this.payType == 2 || this.payType == 3 || this.payType == 6 || this.payType == 11) {

            if ((offerDetails = details.getSubscriptionOfferDetails()) != null && offerDetails.size() > 0) {
                builder.setOfferToken(((ProductDetails.SubscriptionOfferDetails) offerDetails.get(0)).getOfferToken());
            }
        }

        // The builder receives an empty string rather than null when no account id was supplied.
        if (this.obfuscatedAccountId == null) {
            this.obfuscatedAccountId = "";
        }

        productDetailsParamsList.add(builder.build());
        BillingFlowParams params = BillingFlowParams.newBuilder()
                .setObfuscatedAccountId(this.obfuscatedAccountId)
                .setObfuscatedProfileId(orderId)
                .setProductDetailsParamsList(productDetailsParamsList)
                .build();
        BillingResult launchResult = getBillingClient().launchBillingFlow(activity, params);
        PayLog.d("GooglePayHelper__" + launchResult.getResponseCode());

    }

    /**
     * Entry point. It signals step 1 and checks subscription support for subscription-type
     * payments. It then asks the server to create an order, using source ids read from
     * otherParams. On success, the order number becomes orderId and the owned-purchase check
     * starts on the path chosen by isNewApiSupported.
     */
    @Override
    public final void startPay(String param, HashMap<String, String> otherParams) {
        payListener.onPayStep(1);
        String paywaySource = otherParams.get(RechargeMsgResult.rechargeSourceKey);
        String paywayCoin = otherParams.get(RechargeMsgResult.rechargeActivityIdKey);
        String activitySource = otherParams.get(RechargeMsgResult.rechargeConsumeIdKey);
        String productSource = otherParams.get(RechargeMsgResult.consumeChaptersPayStartIdKey);

        if ((subscription || payType == 2 || payType == 3 || payType == 6 || payType == 11)) {
            if (!areSubscriptionsSupported()) {
                payListener.onResult(new ResultInfo<>().error(53, activity.getString(R.string.str_order_fail)));
                return;
            }
        }

        createOrderExtended(param, paywaySource, paywayCoin, activitySource, productSource, extraInfo, new BaseObserver2() {
            @Override
            public void onSuccess(Object response) {
                OrderInfo orderInfo1 = (OrderInfo) response;
                // A null order body signals pay step 2 and reports error 20, as a server failure
                // does.
                if (orderInfo1 == null) {
                    payListener.onPayStep(2);
                    payListener.onResult(new ResultInfo<>().error(20, "make order fail"));
                    return;
                }
                BasePayHelper.putOrderNum(orderInfo1, otherParams);
                orderId = orderInfo1.getOrderNum();
                if (isNewApiSupported()) {
                    PayLog.d("GooglePayHelper__" + "PAYINFO: pay by V5 SDK");
                    queryPurchasesForOrder(orderInfo1);
                } else {
                    queryPurchasesForPay(orderInfo1);
                    PayLog.d("GooglePayHelper__" + "PAYINFO: pay by  old api");
                }

            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                payListener.onPayStep(2);
                // Server codes 3315, 5009 and 5013 are passed on with their own code and message;
                // every other failure becomes error 20.
                if (3315 == errorCode) {
                    payListener.onResult(new ResultInfo<>().error(3315, "No repeat orders"));
                } else if (5009 == errorCode) {
                    payListener.onResult(new ResultInfo<>().error(5009, "Free reading rights are in effect"));
                } else if (5013 == errorCode) {
                    payListener.onResult(new ResultInfo<>().error(5013, "One platform can only purchase one gear premium"));
                } else {
                    payListener.onResult(new ResultInfo<>().error(20, "make order fail"));
                }
            }
        });
    }

    /**
     * Called by the billing library after a launched flow. Each purchased item is sent for
     * verification, with orderId taken from its profile id when one is present. A non-purchased
     * item, such as a pending one, reports 47. Response 1 (USER_CANCELED) reports 36, and any
     * other failing code reports 38 with the code in the message.
     */
    @Override
    public final void onPurchasesUpdated(BillingResult billingResult1, @Nullable List<Purchase> list) {
        int responseCode = billingResult1.getResponseCode();
        if (responseCode == 0 && list != null && list.size() > 0) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                Purchase purance = (Purchase) iterator.next();
                if (purance.getPurchaseState() == 1) {
                    String originalData = purance.getOriginalJson();
                    String signature = purance.getSignature();
                    String profileId = "";
                    AccountIdentifiers account = purance.getAccountIdentifiers();
                    if (account != null) {
                        profileId = account.getObfuscatedProfileId();
                    }

                    if (!TextUtils.isEmpty(profileId)) {
                        orderId = profileId;
                    }
                    if (TextUtils.isEmpty(originalData)) {
                        payListener.onResult(new ResultInfo<>().error(45, "error"));
                    } else {
                        PayLog.d("GooglePayHelper__" + " OriginalJson: " + purance.getOriginalJson() + "   Signature: " + purance.getSignature());
                        verifyPurchase(originalData, signature, purance);
                    }
                } else {
                    payListener.onResult(new ResultInfo<>().error(47, activity.getString(R.string.str_fail_google_cannel)));
                }
            }
        } else if (responseCode == 1) {
            payListener.onResult(new ResultInfo<>().error(36, activity.getString(R.string.str_fail_google_cannel)));
        } else {
            PayLog.d("GooglePayHelper__" + " ResponseCode: " + responseCode);
            payListener.onResult(new ResultInfo<>().error(38, "BillingResponseCode：" + responseCode));
        }

    }

    /**
     * Queries owned purchases again, so restorePurchases can verify a completed but unacknowledged
     * purchase.
     */
    @Override
    public final void onCancel() {

        runWhenConnected(() -> {
            this.queryPurchases();
        });

    }

    @Override
    public final void onProgress(String type, String valueType, HashMap<String, String> params) {
    }

    /**
     * Treats the argument as a list of QueryProductDetailsParams.Product and fetches their details
     * for notifyProductsLoaded. An empty list reports 53 without querying, and a non-list argument
     * throws ClassCastException.
     */
    @Override
    public final void onResult(Object o) {
        List skuId = (List) o;
        String message;
        if (skuId.size() == 0) {
            message = "fail";
            payListener.onResult(new ResultInfo<>().error(53, message));
        } else {
            startProductDetailsQuery((billingResult, productDetailsList) -> {
                notifyProductsLoaded(billingResult, productDetailsList);

            }, skuId);

        }
    }


    /**
     * Ends the static client's connection, which every instance shares.
     */
    @Override
    public final void release() {
        if (billingClient != null) {
            billingClient.endConnection();
        }
    }


}
