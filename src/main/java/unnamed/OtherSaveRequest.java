package unnamed;

/**
 * 其他信息保存请求 (otherSaveOrUpdate); no screen sends it yet
 */
public class OtherSaveRequest {
}
