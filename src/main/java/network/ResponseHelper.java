/*
 * Turns a Retrofit call into its bean or a BusinessException. ClientInfoProvider installs the
 * converter from codeCheckingFactory, which reads a successful body's code before Gson parses it.
 * A code other than 1000 becomes a CodeException, which call.execute passes up as an IOException;
 * execute then turns it into the platform code. A refused HTTP reply is handled in execute itself
 * by reading its error body.
 */
package network;

import com.dalvotra.base.business.BusinessException;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Runs a platform request and returns its bean. A reply whose code is not 1000 becomes
 * BusinessException(code, reply text); a refused request (HTTP error) becomes the code its body
 * names, else 3 for 401 (the login challenge, whose body the caller reads) or the HTTP status;
 * a failed connection becomes code 1.
 */
public class ResponseHelper {
    private static final int SUCCESS = 1000;

    /**
     * unwrap, parseResponse, handleResponse and checkResponse all delegate here, so they behave
     * the same.
     */
    public static <T> T execute(Call<T> call) throws BusinessException {
        Response<T> response;
        try {
            response = call.execute();
        } catch (CodeException e) {
            throw new BusinessException(e.code, e.body);
        } catch (IOException e) {
            throw new BusinessException(1, e.getMessage());
        }
        if (!response.isSuccessful()) {
            String body = "";
            // The try-with-resources closes the error body after reading it; a failed read leaves
            // body as it was.
            try (ResponseBody error = response.errorBody()) {
                if (error != null) {
                    body = error.string();
                }
            } catch (IOException ignored) {
            }
            Integer code = codeOf(body);
            // For example, a 403 whose body holds a code of 2001 gives code 2001. A 401 whose body
            // is not JSON gives 3. A 500 whose body is HTML gives 500.
            throw new BusinessException(code != null ? code : response.code() == 401 ? 3 : response.code(), body);
        }
        return response.body();
    }

    public static <T> T unwrap(Call<T> call) throws BusinessException {
        return execute(call);
    }

    public static <T> T parseResponse(Call<T> call) throws BusinessException {
        return execute(call);
    }

    public static <T> T handleResponse(Call<T> call) throws BusinessException {
        return execute(call);
    }

    public static <T> T checkResponse(Call<T> call) throws BusinessException {
        return execute(call);
    }

    /**
     * Returns null when the text is not JSON, is not an object, or has no code field. A code that
     * getAsInt can't read throws a RuntimeException, which also ends in null.
     */
    private static Integer codeOf(String body) {
        try {
            JsonElement json = JsonParser.parseString(body);
            if (json.isJsonObject() && json.getAsJsonObject().has("code")) {
                return json.getAsJsonObject().get("code").getAsInt();
            }
        } catch (RuntimeException ignored) {
        }
        return null;
    }

    /** Gson conversion that first turns a reply with a code other than 1000 into a CodeException. */
    static Converter.Factory codeCheckingFactory() {
        GsonConverterFactory gson = GsonConverterFactory.create();
        return new Converter.Factory() {
            @Override
            public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
                Converter<ResponseBody, ?> delegate = gson.responseBodyConverter(type, annotations, retrofit);
                return body -> {
                    // string() consumes the stream, so the text is read once and rebuilt into a
                    // new ResponseBody for the Gson delegate.
                    String text = body.string();
                    Integer code = codeOf(text);
                    // A reply with no code field passes straight to Gson, as does one whose code
                    // is 1000.
                    if (code != null && code != SUCCESS) {
                        throw new CodeException(code, text);
                    }
                    return delegate.convert(ResponseBody.create(text, body.contentType()));
                };
            }

            @Override
            public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                                  Annotation[] methodAnnotations, Retrofit retrofit) {
                return gson.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
            }
        };
    }

    /**
     * It extends IOException because a converter may throw only IOException through call.execute.
     */
    private static class CodeException extends IOException {
        final int code;
        final String body;

        CodeException(int code, String body) {
            super("code " + code);
            this.code = code;
            this.body = body;
        }
    }
}
