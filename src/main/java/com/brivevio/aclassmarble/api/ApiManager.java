/*
 * Wraps each endpoint in a static method that checks connectivity, builds the Retrofit call from
 * RestManager.getInstance(), signals that work has started and enqueues the call asynchronously.
 * Each method follows the same order: onResponseInProgress runs only after the network check
 * passes, and then the callback reports either onResponseCompleted or onResponseFailed. Result
 * data goes to an endpoint-specific listener before onResponseCompleted, so a caller reacting to
 * completion already holds the data. The integer passed on completion lets one shared listener
 * tell calls apart: 2 for addProduct, 3 for getAutoSearch, and 1 for the others.
 */
package com.brivevio.aclassmarble.api;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.brivevio.aclassmarble.listner.AutoSearchListner;
import com.brivevio.aclassmarble.listner.FilterListListner;
import com.brivevio.aclassmarble.listner.LocationListListner;
import com.brivevio.aclassmarble.listner.LoginListner;
import com.brivevio.aclassmarble.listner.ProductListListner;
import com.brivevio.aclassmarble.listner.SliderImageListner;
import com.brivevio.aclassmarble.model.apiModel.AddProduct;
import com.brivevio.aclassmarble.model.apiModel.autoSearch.AutoSearch;
import com.brivevio.aclassmarble.model.apiModel.listFilter.FilterList;
import com.brivevio.aclassmarble.model.apiModel.location.LocationList;
import com.brivevio.aclassmarble.model.apiModel.login.UserLogin;
import com.brivevio.aclassmarble.model.apiModel.productList.ProductList;
import com.brivevio.aclassmarble.model.apiModel.sliderImage.SliderData;
import com.brivevio.aclassmarble.util.MultiPartHelperClass;
import com.brivevio.aclassmarble.util.UserPref;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiManager {


    /**
     * On success it stores the email, password and user type through UserPref. It then passes each
     * profile field to loginListner in a separate call, signals completion with code 1 and shows a
     * toast. A null body, or any status or msg that does not match, is reported as RESPONSE_NULL.
     */
    public static void getLogin(final Context context,
                                final String employeeEmail,
                                final String password,
                                final ResponseProgressListner responseProgressListner,
                                final LoginListner loginListner) {
        // Without a connection nothing is sent and onResponseInProgress is never called. A
        // NO_INTERNET failure can therefore arrive with no preceding start signal.
        if (InternetConnectionCheck.haveNetworkConnection(context)) {
            Call<UserLogin> call = RestManager.getInstance().getUserLogin(employeeEmail, password);
            // Runs before enqueue so that the in-progress signal comes before any result from the
            // callback.
            responseProgressListner.onResponseInProgress();
            call.enqueue(new Callback<UserLogin>() {
                @Override
                public void onResponse(Call<UserLogin> call, Response<UserLogin> response) {
                    UserLogin userLogin = response.body();
                    // Checks for null first so that the getters are not called on a missing body.
                    // Both strings must match exactly, so status "200" with msg "success" still
                    // counts as a failure.
                    if (userLogin != null && userLogin.getStatus().equals("200") && userLogin.getMsg().equals("Success")) {
                        // Credentials are written only on this success path. A rejected login
                        // makes no UserPref calls.
                        UserPref.setLoginEmail(context, employeeEmail);
                        UserPref.setLoginPassword(context, password);
                        UserPref.setUserType(context, userLogin.getUser().getType());
                        loginListner.getFirstName(userLogin.getUser().getFirstName());
                        loginListner.getLastName(userLogin.getUser().getLastName());
                        loginListner.getGender(userLogin.getUser().getGender());
                        loginListner.getDob(userLogin.getUser().getDob());
                        loginListner.getEmail(userLogin.getUser().getEmail());
                        loginListner.getMobile(userLogin.getUser().getMobile());
                        loginListner.getBloodGroup(userLogin.getUser().getBloodGroup());
                        loginListner.getQualification(userLogin.getUser().getQualification());
                        loginListner.getProfilePic(userLogin.getUser().getProfilePic());
                        // Completion comes after every listener call, so a caller reacting to code
                        // 1 has already received every profile field.
                        responseProgressListner.onResponseCompleted(1);
                        Toast.makeText(context, "Success", Toast.LENGTH_SHORT).show();
                    } else {
                        // An HTTP error reply also ends up here, because Retrofit gives a null
                        // body for it. It is reported the same way as a rejected login.
                        responseProgressListner.onResponseFailed(FailureCodes.RESPONSE_NULL);
                    }
                }

                @Override
                public void onFailure(Call<UserLogin> call, Throwable t) {
                    // Retrofit calls onFailure for transport errors or a failure to build the
                    // request or read the response. Server-side rejections go to onResponse
                    // instead.
                    responseProgressListner.onResponseFailed(FailureCodes.API_ERROR);
                }
            });
        } else {
            responseProgressListner.onResponseFailed(FailureCodes.NO_INTERNET);
        }
    }

    /**
     * Follows the same flow as getLogin but stores nothing. The data list goes to
     * productListListner and completion is signalled with code 1.
     */
    public static void getProductList(final Context context,
                                      final ResponseProgressListner responseProgressListner,
                                      final ProductListListner productListListner) {
        if (InternetConnectionCheck.haveNetworkConnection(context)) {
            Call<ProductList> call = RestManager.getInstance().getProductList();
            responseProgressListner.onResponseInProgress();
            call.enqueue(new Callback<ProductList>() {
                @Override
                public void onResponse(Call<ProductList> call, Response<ProductList> response) {
                    ProductList productList = response.body();
                    if (productList != null && productList.getStatus().equals("200") && productList.getMsg().equals("Success")) {
                        productListListner.getProductData(productList.getData());
                        responseProgressListner.onResponseCompleted(1);
                    } else {
                        responseProgressListner.onResponseFailed(FailureCodes.RESPONSE_NULL);
                    }
                }

                @Override
                public void onFailure(Call<ProductList> call, Throwable t) {
                    responseProgressListner.onResponseFailed(FailureCodes.API_ERROR);
                }
            });
        } else {
            responseProgressListner.onResponseFailed(FailureCodes.NO_INTERNET);
        }
    }

    /**
     * Reads each text field from the bundle by a fixed key, and a missing key defaults to an empty
     * string, so every text part is still sent. The two image paths become file parts named
     * profilePic and bookMatch.
     */
    public static void addProduct(final Context context,
                                  final Bundle bundle,
                                  final String profileImagePath,
                                  final String bookMatchImagePath,
                                  final ResponseProgressListner responseProgressListner) {
        if (InternetConnectionCheck.haveNetworkConnection(context)) {

            // The arguments are positional, so their order must match the Api.addProduct parameter
            // order exactly. Swapping two lines would send each value under the other's part name.
            Call<AddProduct> call = RestManager.getInstance().addProduct(
                    MultiPartHelperClass.getRequestBody(bundle.getString("id", "")),
                    MultiPartHelperClass.getRequestBody(bundle.getString("location", "")),
                    MultiPartHelperClass.getRequestBody(bundle.getString("productName", "")),
                    MultiPartHelperClass.getRequestBody(bundle.getString("quantity", "")),
                    MultiPartHelperClass.getRequestBody(bundle.getString("slabLength", "")),
                    MultiPartHelperClass.getRequestBody(bundle.getString("slabHeight", "")),
                    MultiPartHelperClass.getRequestBody(bundle.getString("thickness", "")),
                    MultiPartHelperClass.getRequestBody(bundle.getString("lotno", "")),
                    MultiPartHelperClass.getRequestBody(bundle.getString("totalQuantity", "")),
                    MultiPartHelperClass.getRequestBody(bundle.getString("holdBy", "")),
                    MultiPartHelperClass.getRequestBody(bundle.getString("holdQuantity", "")),
                    MultiPartHelperClass.getRequestBody(bundle.getString("yardno", "")),
                    MultiPartHelperClass.getRequestBody(bundle.getString("boxno", "")),
                    MultiPartHelperClass.getRequestBody(bundle.getString("sequence", "")),
                    MultiPartHelperClass.getMultipartData(new File(profileImagePath), "profilePic"),
                    MultiPartHelperClass.getMultipartData(new File(bookMatchImagePath), "bookMatch")
            );
            // The multipart body is fully assembled above before progress is signalled.
            responseProgressListner.onResponseInProgress();
            call.enqueue(new Callback<AddProduct>() {
                @Override
                public void onResponse(Call<AddProduct> call, Response<AddProduct> response) {
                    AddProduct addProduct = response.body();
                    // Unlike the other calls, only status is checked. The server's msg is shown as
                    // given, and code 2 marks this result as an upload rather than a list load.
                    if (addProduct != null && addProduct.getStatus().equals("200")) {
                        Toast.makeText(context, addProduct.getMsg(), Toast.LENGTH_SHORT).show();
                        responseProgressListner.onResponseCompleted(2);
                    } else {
                        responseProgressListner.onResponseFailed(FailureCodes.RESPONSE_NULL);
                    }
                }

                @Override
                public void onFailure(Call<AddProduct> call, Throwable t) {
                    responseProgressListner.onResponseFailed(FailureCodes.API_ERROR);
                }
            });
        } else {
            responseProgressListner.onResponseFailed(FailureCodes.NO_INTERNET);
        }
    }

    /**
     * Fetches the slider images. The data list goes to sliderImageListner before completion code
     * 1.
     */
    public static void getSliderImage(final Context context,
                                      final ResponseProgressListner responseProgressListner,
                                      final SliderImageListner sliderImageListner) {
        if (InternetConnectionCheck.haveNetworkConnection(context)) {

            Call<SliderData> call = RestManager.getInstance().getSliderImage();
            responseProgressListner.onResponseInProgress();
            call.enqueue(new Callback<SliderData>() {
                @Override
                public void onResponse(Call<SliderData> call, Response<SliderData> response) {
                    SliderData sliderData = response.body();
                    if (sliderData != null && sliderData.getStatus().equals("200") && sliderData.getMsg().equals("Success")) {
                        sliderImageListner.getImageData(sliderData.getData());
                        responseProgressListner.onResponseCompleted(1);
                    } else {
                        responseProgressListner.onResponseFailed(FailureCodes.RESPONSE_NULL);
                    }
                }

                @Override
                public void onFailure(Call<SliderData> call, Throwable t) {
                    responseProgressListner.onResponseFailed(FailureCodes.API_ERROR);
                }
            });
        } else {
            responseProgressListner.onResponseFailed(FailureCodes.NO_INTERNET);
        }
    }

    /**
     * Sends the five filter values as given, including start, which is passed as a string.
     * Retrofit leaves a null field value out of the form.
     */
    public static void getProductListFilter(final Context context,
                                            final String name,
                                            final String location,
                                            final String tsf,
                                            final String thickness,
                                            final String start,
                                            final ResponseProgressListner responseProgressListner,
                                            final FilterListListner filterListListner) {
        if (InternetConnectionCheck.haveNetworkConnection(context)) {
            Call<FilterList> call = RestManager.getInstance().getFilterList(name, location, tsf, thickness, start);
            responseProgressListner.onResponseInProgress();
            call.enqueue(new Callback<FilterList>() {
                @Override
                public void onResponse(Call<FilterList> call, Response<FilterList> response) {
                    FilterList filterList = response.body();
                    if (filterList != null && filterList.getStatus().equals("200") && filterList.getMsg().equals("Success")) {
                        // The total count is delivered before the page data, so both are in place
                        // when completion code 1 arrives.
                        filterListListner.getTotalProduct(filterList.getTotalProduct());
                        filterListListner.getFilterData(filterList.getData());
                        responseProgressListner.onResponseCompleted(1);
                    } else {
                        responseProgressListner.onResponseFailed(FailureCodes.RESPONSE_NULL);
                    }
                }

                @Override
                public void onFailure(Call<FilterList> call, Throwable t) {
                    responseProgressListner.onResponseFailed(FailureCodes.API_ERROR);
                }
            });
        } else {
            responseProgressListner.onResponseFailed(FailureCodes.NO_INTERNET);
        }
    }

    /**
     * Fetches the product list with GET into the AutoSearch model. It completes with code 3, which
     * sets it apart from the list loads that use 1.
     */
    public static void getAutoSearch(final Context context,
                                     final ResponseProgressListner responseProgressListner,
                                     final AutoSearchListner autoSearchListner) {
        if (InternetConnectionCheck.haveNetworkConnection(context)) {
            Call<AutoSearch> call = RestManager.getInstance().getAutoSearch();
            responseProgressListner.onResponseInProgress();
            call.enqueue(new Callback<AutoSearch>() {
                @Override
                public void onResponse(Call<AutoSearch> call, Response<AutoSearch> response) {
                    AutoSearch autoSearch = response.body();
                    if (autoSearch != null && autoSearch.getStatus().equals("200") && autoSearch.getMsg().equals("Success")) {
                        if (autoSearch != null) {
                            autoSearchListner.getAutoSearchData(autoSearch.getData());
                        }
                        responseProgressListner.onResponseCompleted(3);
                    } else {
                        responseProgressListner.onResponseFailed(FailureCodes.RESPONSE_NULL);
                    }
                }

                @Override
                public void onFailure(Call<AutoSearch> call, Throwable t) {
                    responseProgressListner.onResponseFailed(FailureCodes.API_ERROR);
                }
            });
        } else {
            responseProgressListner.onResponseFailed(FailureCodes.NO_INTERNET);
        }
    }

    /**
     * Fetches the location list. The data goes to locationListListner before completion code 1,
     * and failures map to the same three codes as the other methods.
     */
    public static void getLocationList(final Context context,
                                       final ResponseProgressListner responseProgressListner,
                                       final LocationListListner locationListListner) {
        if (InternetConnectionCheck.haveNetworkConnection(context)) {
            Call<LocationList> call = RestManager.getInstance().getLocation();
            responseProgressListner.onResponseInProgress();
            call.enqueue(new Callback<LocationList>() {
                @Override
                public void onResponse(Call<LocationList> call, Response<LocationList> response) {
                    LocationList locationList = response.body();
                    if (locationList != null && locationList.getStatus().equals("200") && locationList.getMsg().equals("Success")) {
                        locationListListner.getLocationData(locationList.getData());
                        responseProgressListner.onResponseCompleted(1);
                    } else {
                        responseProgressListner.onResponseFailed(FailureCodes.RESPONSE_NULL);
                    }
                }

                @Override
                public void onFailure(Call<LocationList> call, Throwable t) {
                    responseProgressListner.onResponseFailed(FailureCodes.API_ERROR);
                }
            });
        } else {
            responseProgressListner.onResponseFailed(FailureCodes.NO_INTERNET);
        }
    }
}
