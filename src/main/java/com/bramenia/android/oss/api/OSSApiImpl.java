/*
 * Wraps a Retrofit-generated CommonService in plain methods: fetching any URL, requesting private
 * or public image upload authorization for a format (public also takes a prefix), and uploading
 * raw bytes by PUT to a given URL. Each method only builds and returns an unexecuted Call, so the
 * caller decides whether to execute or enqueue it.
 */
package com.bramenia.android.oss.api;

import com.bramenia.android.oss.data.ImageUploadAuth;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

public final class OSSApiImpl implements ResourceFetcher {
   @NotNull
   public final OSSApiImpl.CommonService service;

   public OSSApiImpl(@NotNull Retrofit retrofit) {
      // Retrofit builds the implementation from CommonService's annotations, using the base URL
      // and converters of the passed instance.
      this.service = retrofit.create(OSSApiImpl.CommonService.class);
   }

   @Override
   @NotNull
   public Call<ResponseBody> fetchResource(@NotNull String url) {
      return this.service.fetchResource(url);
   }

   @NotNull
   public Call<ImageUploadAuth> getPrivateUploadAuth(@NotNull String format) {
      return this.service.getPrivateImageUpdateAuth(format);
   }

   @NotNull
   public Call<ImageUploadAuth> getPublicUploadAuth(@NotNull String format, @NotNull String prefix) {
      return this.service.getPublicImageUploadAuth(format, prefix);
   }

   @NotNull
   public Call<ResponseBody> uploadResource(@NotNull String url, @NotNull String mediaType, @NotNull byte[] content) {
      // The body spans the whole array, from offset 0 to content.length; MediaType parse returns
      // null for a malformed type, which gives a body with no content type.
      RequestBody body = RequestBody.Companion.create(content, MediaType.Companion.parse(mediaType), 0, content.length);
      return this.service.uploadResource(url, body);
   }

   public interface CommonService {
      @GET
      @NotNull
      Call<ResponseBody> fetchResource(@Url @NotNull String url);

      /**
       * A leading slash makes this path replace any path in the base URL rather than append to it.
       */
      @GET("/pigeon-oss/android/images/private/uploadAuthorization")
      @NotNull
      Call<ImageUploadAuth> getPrivateImageUpdateAuth(@Query("format") @NotNull String format);

      @GET("/pigeon-oss/android/images/public/uploadAuthorization")
      @NotNull
      Call<ImageUploadAuth> getPublicImageUploadAuth(@Query("format") @NotNull String format, @Query("prefix") @NotNull String prefix);

      @Headers({"Ignore-Common-Params:true"})
      @PUT
      @NotNull
      Call<ResponseBody> uploadResource(@Url @NotNull String url, @Body @NotNull RequestBody body);
   }
}
