/*
 * Declares the Retrofit endpoints the app calls, each returning a Call that is sent only when
 * enqueued or executed. Form-encoded methods send named text fields, and the multipart method
 * sends text parts plus two file parts. The methods without parameters send requests with no
 * fields. The paths are relative, so Retrofit resolves them against the base URL of the Retrofit
 * instance that implements this interface.
 */
package com.brivevio.aclassmarble.api;

import com.brivevio.aclassmarble.model.apiModel.AddProduct;
import com.brivevio.aclassmarble.model.apiModel.autoSearch.AutoSearch;
import com.brivevio.aclassmarble.model.apiModel.listFilter.FilterList;
import com.brivevio.aclassmarble.model.apiModel.location.LocationList;
import com.brivevio.aclassmarble.model.apiModel.login.UserLogin;
import com.brivevio.aclassmarble.model.apiModel.productList.ProductList;
import com.brivevio.aclassmarble.model.apiModel.sliderImage.SliderData;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface Api {
    /**
     * Sends the email and password as form fields. ApiManager.getLogin treats the reply as a
     * success only when status is "200" and msg is "Success".
     */
    @FormUrlEncoded
    @POST("login.php/")
    Call<UserLogin> getUserLogin(@Field("employeeEmail") String employeeEmail,
                                 @Field("password") String password);

    /**
     * Posts with no fields and reads the full product list. getAutoSearch fetches the same path
     * with GET into a different model type.
     */
    @POST("productList.php/")
    Call<ProductList> getProductList();

    @Multipart
    @POST("addproduct.php/")
    Call<AddProduct> addProduct(@Part("id") RequestBody id,
                                @Part("location") RequestBody location,
                                @Part("productName") RequestBody productName,
                                @Part("quantity") RequestBody quantity,
                                @Part("slabLength") RequestBody slabLength,
                                @Part("slabHeight") RequestBody slabHeight,
                                @Part("thickness") RequestBody thickness,
                                @Part("lotno") RequestBody lotno,
                                @Part("totalQuantity") RequestBody totalQuantity,
                                @Part("holdBy") RequestBody holdBy,
                                @Part("holdQuantity") RequestBody holdQuantity,
                                @Part("yardno") RequestBody yardno,
                                @Part("boxno") RequestBody boxno,
                                @Part("sequence") RequestBody sequence,
                                @Part MultipartBody.Part profilePic,
                                @Part MultipartBody.Part bookMatch);

    @POST("slider.php/")
    Call<SliderData> getSliderImage();

    /**
     * The thikness parameter is sent under the key "thikness", so editing the annotation value
     * changes the form field the server receives.
     */
    @FormUrlEncoded
    @POST("productListFilter.php/")
    Call<FilterList> getFilterList(@Field("name") String name,
                                   @Field("location") String location,
                                   @Field("tsf") String tsf,
                                   @Field("thikness") String thikness,
                                   @Field("start") String start);

    /**
     * Uses GET on the same path that getProductList posts to.
     */
    @GET("productList.php/")
    Call<AutoSearch> getAutoSearch();

    @POST("locationlist.php/")
    Call<LocationList> getLocation();

    /**
     * This path has no trailing slash, unlike the others. The reply is read into the same
     * AddProduct type that addProduct uses.
     */
    @FormUrlEncoded
    @POST("deleteproduct.php")
    Call<AddProduct> deleteProductApi(@Field("id") String id);
}
