package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.service.SerializationService;

import java.lang.reflect.Type;

public class JsonSerializationService implements SerializationService {
    @Override
    public void a(Context context) {

    }

    @Override
    public String a(Object instance) {
        return new ContactRequest().toJson(instance);
    }

    @Override
    public <T> T a(String input, Type clazz) {
        return new ContactRequest().fromJson(input, clazz);
    }
}
